/*
 * Reads the stock count from the buy-button stock check and opens the order screen through
 * adapter.goumai when any stock remains.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class StockResponseListener2 implements r<JSONObject> {

    final StockCheckClickListener clickListener;

    StockResponseListener2(StockCheckClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        try {
            // Without a stock value readable as an int, the JSONException is only printed and
            // nothing is shown. Both positive branches call goumai, e.g. stock 3 and stock 50.
            int s = response.getInt("stock");
            if (s <= 0) {
                ToastUtil.showToast("库存不足，请稍后兑换");
            } else if (0 < s && s <= 10) {
                clickListener.adapter.goumai(clickListener.resEntity);
            } else if (s > 10) {
                clickListener.adapter.goumai(clickListener.resEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
