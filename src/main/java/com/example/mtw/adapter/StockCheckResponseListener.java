/*
 * Handles the reply to OrderListAdapter.getStock. A success status opens the payment page through
 * toPayPager, and code "99" goes to ServerBusyNotice.code99. Every other case, including
 * "NotLoggedIn", shows the reply's "msg" as a toast.
 */
package com.example.mtw.adapter;

import org.json.JSONObject;

import com.android.volley.r;
import com.example.mtw.bean.PurchaseOrder;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

class StockCheckResponseListener implements r<JSONObject> {
    final OrderListAdapter orderListAdapter;
    final PurchaseOrder resEntity;

    StockCheckResponseListener(OrderListAdapter orderListAdapter, PurchaseOrder resEntity) {
        this.orderListAdapter = orderListAdapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onResponse(Object tag, JSONObject json) {
        if (ResponseParser.parseStoreSatus(json.toString()) == 0) {
            this.orderListAdapter.toPayPager(this.resEntity);
        } else if (json.optString("code").equals("NotLoggedIn")) {
            ToastUtil.showToast(json.optString("msg"));
        } else if (json.optString("code").equals("99")) {
            ServerBusyNotice.code99(json.optString("msg"));
        } else {
            ToastUtil.showToast(json.optString("msg"));
        }
    }
}
