/*
 * Caches the views of one shipping-order row for OrderAdapter. OrderActionClickListener and
 * ConfirmReceiptPositiveListener cast their stored holder to this type to reach btn_toSettlement.
 */
package com.example.mtw.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.customview.SelfListView;

public class OrderViewHolder {
    Button btn_toSettlement;
    private Button btn_Delete;
    SelfListView lv_order;
    TextView tv_name;
    TextView tv_orderNum;
    TextView tv_price;
    TextView tv_time;
    TextView tv_wuliuNumber;

    final OrderAdapter orderAdapter;

    public OrderViewHolder(OrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }
}
