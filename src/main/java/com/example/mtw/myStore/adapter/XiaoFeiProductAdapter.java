package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ProductCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the 消费全返 product lists: a tick box and the product's name. getChecks() holds the ids
 * of the ticked rows, in the order they were ticked.
 */
public class XiaoFeiProductAdapter extends BaseListAdapter<Object> {
    private final List<String> checks = new ArrayList<>();

    public XiaoFeiProductAdapter(Context context, List listData) {
        super(context, listData);
    }

    /** The ids of the ticked products; the screens remove ids from it once they are handled. */
    public List getChecks() {
        return checks;
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_xiaofei_product_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, Object item, int position) {
        View row = (View) holder;
        final ProductCategoryBean bean = (ProductCategoryBean) item;
        ((TextView) row.findViewById(R.id.tv_xiaofei_product_name)).setText(bean.getSource());
        CheckBox cb = (CheckBox) row.findViewById(R.id.cb_xiaofei_product);
        cb.setOnClickListener(null);
        cb.setChecked(checks.contains(bean.getId()));
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    checks.add(bean.getId());
                } else {
                    checks.remove(bean.getId());
                }
            }
        });
    }
}
