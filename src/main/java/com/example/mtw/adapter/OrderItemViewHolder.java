/*
 * Caches the views of one purchase-order row, built in OrderListAdapter.buildHolder and filled by
 * its bindViewData, so each bind avoids fresh findViewById lookups.
 */
package com.example.mtw.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.customview.SelfListView;

public class OrderItemViewHolder {
    Button btn_toSettlement;
    private Button btn_Delete;
    SelfListView lv_order;
    TextView tv_name;
    TextView tv_price;
    TextView tv_time;
    TextView tv_wuliuNumber;

    final OrderListAdapter orderListAdapter;

    public OrderItemViewHolder(OrderListAdapter orderListAdapter) {
        this.orderListAdapter = orderListAdapter;
    }
}
