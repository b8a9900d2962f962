package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;

import java.util.List;

/**
 * Rows of the store's brand activities: the product and the way (链式拓客 or 团购众筹). A row not
 * yet launched opens the launch screen; a launched row opens its detail, and its second line the
 * activity's orders (BrandActivityClickListener).
 */
public class BrandActivityAdapter extends BaseListAdapter<StoreBrandActivityById_Bean> {

    public BrandActivityAdapter(Context context, List<StoreBrandActivityById_Bean> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_brand_order, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, StoreBrandActivityById_Bean item, int position) {
        View row = (View) holder;
        boolean launched = item.getBrandActivity().getId() > 0;
        ((TextView) row.findViewById(R.id.tv_order_name)).setText(item.getBrandActivity().getProduct().getTitle()
                + (item.getWay() == 1 ? " 链式拓客" : " 团购众筹"));
        TextView info = (TextView) row.findViewById(R.id.tv_order_info);
        info.setText(launched ? "已发起  查看订单" : "未发起  点击发起");
        row.setOnClickListener(new BrandActivityClickListener(context, item, false));
        info.setOnClickListener(new BrandActivityClickListener(context, item, launched));
    }
}
