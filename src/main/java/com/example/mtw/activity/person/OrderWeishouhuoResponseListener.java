/*
 * Receives a page of orders for the paged order list, appending its results and refreshing the
 * adapter only when the parsed status is 0.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.ShippingOrderResponse;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

class OrderWeishouhuoResponseListener implements com.android.volley.r<String> {
    final Order_Weishouhuo_Activity activity;

    OrderWeishouhuoResponseListener(Order_Weishouhuo_Activity order_Weishouhuo_Activity) {
        this.activity = order_Weishouhuo_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        // The page has arrived, so the scroll listener may ask for the next one.
        this.activity.isLoading = false;
        // isLoading is cleared before this check, so a page with a nonzero status still lets
        // scrolling request the next one.
        if (ResponseParser.parseSatus(response) == 0) {
            this.activity.listData.addAll(new Gson().fromJson(response, ShippingOrderResponse.class).getRes());
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
