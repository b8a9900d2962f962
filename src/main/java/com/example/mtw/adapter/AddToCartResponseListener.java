/*
 * Handles the response string for the request built in ExchangeAdapter.addToCart. On a zero status
 * it raises the locally stored cart count and refreshes the count in OverflowExchange_Activity. On
 * any other status it shows the server's message.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.fragment.OverflowExchange_Activity;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartResponseListener implements r<String> {
    final ExchangeAdapter adapter;

    AddToCartResponseListener(ExchangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The mes field is read before the status check. A body without it throws
            // JSONException, and then no toast is shown even when the status is 0.
            String msg = jsonObject.getString("mes");
            if (ResponseParser.parseSatus(response) == 0) {
                // The count goes up by exactly one because addToCart always sends a quantity of 1.
                int cartCount = UserUtil.getCartCount(adapter.context) + 1;
                UserUtil.saveCartCount(adapter.context, cartCount);
                OverflowExchange_Activity.setTv_car_count();
                ToastUtil.showToast("添加成功");
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
