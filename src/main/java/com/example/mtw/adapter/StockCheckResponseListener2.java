/*
 * Handles the stock-check reply for an add-to-cart tap. A stock of zero or less shows an
 * out-of-stock toast; a positive stock calls the adapter's addToCart with the product held by
 * AddToCartClickListener2.
 */
package com.example.mtw.adapter;

import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class StockCheckResponseListener2 implements com.android.volley.r<JSONObject> {
    final AddToCartClickListener2 clickListener;

    StockCheckResponseListener2(AddToCartClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // getInt throws when "stock" is missing or cannot be read as an int, so nothing is
            // added and only a stack trace is printed.
            int stock = response.getInt("stock");
            if (stock <= 0) {
                ToastUtil.showToast("库存不足，请稍后兑换");
            } else {
                clickListener.adapter.addToCart(clickListener.resEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
