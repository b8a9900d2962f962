/*
 * Appends one page of orders to the list and refreshes the adapter when the reply's status is 0;
 * other statuses are dropped without any message.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.ShippingOrderResponse;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

class OrderWeifukuanResponseListener implements com.android.volley.r<String> {
    final Order_Weifukuan_Activity activity;

    OrderWeifukuanResponseListener(Order_Weifukuan_Activity order_Weifukuan_Activity) {
        this.activity = order_Weifukuan_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            // Appends rather than replaces, so each page adds to the earlier ones.
            this.activity.listData.addAll(new Gson().fromJson(response, ShippingOrderResponse.class).getRes());
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
