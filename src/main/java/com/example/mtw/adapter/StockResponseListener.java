/*
 * Handles the stock lookup started by ExchangeCartClickListener. A positive stock value calls
 * ExchangeAdapter.addToCart for the clicked product, and zero or less shows an out-of-stock toast.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class StockResponseListener implements r<JSONObject> {
    final ExchangeCartClickListener cartClickListener;

    StockResponseListener(ExchangeCartClickListener cartClickListener) {
        this.cartClickListener = cartClickListener;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // A reply without an integer stock field throws JSONException, and then nothing is
            // added or shown.
            int stock = response.getInt("stock");
            if (stock <= 0) {
                ToastUtil.showToast("库存不足，请稍后兑换");
            } else {
                cartClickListener.adapter.addToCart(cartClickListener.resEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
