/*
 * Uses the integer "stock" in the stock-check reply to decide whether the tapped product goes on
 * to OverflowExchange_Activity.goumai, and shows a toast when stock is out or low.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummary;

import org.json.JSONException;
import org.json.JSONObject;

class StockCheckListener implements r<JSONObject> {
    private final OverflowExchangeClickListener exchangeListener;
    private final ProductSummary resEntity;

    StockCheckListener(OverflowExchangeClickListener exchangeListener, ProductSummary resEntity) {
        this.exchangeListener = exchangeListener;
        this.resEntity = resEntity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            int stockNum = response.getInt("stock");
            // There are three cases. At 0 or below it only shows the out-of-stock toast. From 1 to
            // 10 it warns that stock is tight and still buys. Above 10 it buys silently. So stock
            // 10 warns and calls goumai, and stock 11 only calls goumai.
            if (stockNum <= 0) {
                exchangeListener.activity.Toast("库存不足，请稍后兑换");
            }else if (stockNum > 0 && stockNum <= 10){
                exchangeListener.activity.Toast("库存紧张，请尽快兑换");
                exchangeListener.activity.goumai(resEntity);
            }else {
                exchangeListener.activity.goumai(resEntity);
            }
        } catch (JSONException e) {
            // A reply without an integer "stock" is only logged, so the tap has no visible effect.
            e.printStackTrace();
        }
    }
}
