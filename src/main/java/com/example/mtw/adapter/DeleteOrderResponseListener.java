/*
 * Handles the server reply to deleting one shipping order shown by OrderAdapter. On a success
 * status it removes that order from the adapter's list and refreshes the view. Otherwise it shows
 * the server's message, via ServerBusyNotice.code99 for code "99" and as a toast for anything
 * else.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.r;
import com.example.mtw.bean.ShippingOrder;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

class DeleteOrderResponseListener implements r<JSONObject> {
    final OrderAdapter orderAdapter;
    final ShippingOrder resEntity;

    DeleteOrderResponseListener(OrderAdapter orderAdapter, ShippingOrder shippingOrder) {
        this.orderAdapter = orderAdapter;
        this.resEntity = shippingOrder;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // A reply without "code" throws JSONException here, which is only printed, so nothing
            // is shown.
            String errorCode = response.getString("code");
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                // The order is looked up with List.contains. If it is no longer in listData,
                // nothing is removed and the list is not refreshed.
                if (this.orderAdapter.listData.contains(this.resEntity)) {
                    this.orderAdapter.listData.remove(this.resEntity);
                    this.orderAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            switch (errorCode) {
                case "99":
                    ServerBusyNotice.code99(ResponseParser.parseMsg(response.toString()));
                    return;
                case "NotLoggedIn":
                    ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
                    return;
                default:
                    ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
