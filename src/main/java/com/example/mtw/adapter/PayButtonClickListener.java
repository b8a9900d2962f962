/*
 * Pay-button handler that OrderListAdapter attaches to state-1 orders. A tap starts the stock
 * check in getStock for that row's order rather than opening payment directly.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PurchaseOrder;

class PayButtonClickListener implements View.OnClickListener {
    final OrderListAdapter orderListAdapter;
    final PurchaseOrder resEntity;

    PayButtonClickListener(OrderListAdapter orderListAdapter, PurchaseOrder resEntity) {
        this.orderListAdapter = orderListAdapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        this.orderListAdapter.getStock(this.resEntity);
    }
}
