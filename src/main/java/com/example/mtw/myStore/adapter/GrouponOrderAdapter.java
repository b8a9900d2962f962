package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.TuanGouOrderPageBean;

import java.util.List;

/**
 * Rows of the members who joined a group-buy launch: name, mobile, time and price. The refresh
 * listener is kept for the screen; no row action changes the list.
 */
public class GrouponOrderAdapter extends BaseListAdapter<Object> {
    private ListRefreshListener refreshListener;

    public GrouponOrderAdapter(Context context, List listData) {
        super(context, listData);
    }

    public void setonreFreshListener(ListRefreshListener listener) {
        this.refreshListener = listener;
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
    public void bindViewData(Object holder, Object item, int position) {
        View row = (View) holder;
        TuanGouOrderPageBean.Register r = (TuanGouOrderPageBean.Register) item;
        ((TextView) row.findViewById(R.id.tv_order_name)).setText(r.getMemberName() + " " + r.getMobile());
        ((TextView) row.findViewById(R.id.tv_order_info)).setText(r.getRegisterTime() + " ￥" + r.getPrice());
    }
}
