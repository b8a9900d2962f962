package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.OrderListResponse;
import com.example.mtw.myStore.listener.OnListRefreshListener;

import java.util.List;

/**
 * Rows of a chain activity's orders: the member, time, who brought them in and the prize level.
 * The refresh listener is kept for the screen; no row action changes the list.
 */
public class OrderListAdapter extends BaseListAdapter<Object> {
    private OnListRefreshListener refreshListener;

    public OrderListAdapter(Context context, List listData) {
        super(context, listData);
    }

    public void setonreFreshListener(OnListRefreshListener listener) {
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
        OrderListResponse.ChainJoin j = (OrderListResponse.ChainJoin) item;
        ((TextView) row.findViewById(R.id.tv_order_name)).setText(j.getMemberName() + " " + j.getMobile());
        ((TextView) row.findViewById(R.id.tv_order_info)).setText(j.getJoinTime() + " 推荐人：" + j.getReferrerName()
                + (j.getPrizeLevel() > 0 ? " " + j.getPrizeLevel() + "级奖励" : ""));
    }
}
