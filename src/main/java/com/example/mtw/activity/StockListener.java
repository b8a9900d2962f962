/*
 * Reads "stock" and "freight" from the stock reply into Product_Detail_Activity's kucun and yunfei
 * fields, then shows them in tv_kucun and tv_yunfei.
 */
package com.example.mtw.activity;

import com.android.volley.r;

import org.json.JSONException;
import org.json.JSONObject;

class StockListener implements r<JSONObject> {
    final Product_Detail_Activity activity;

    StockListener(Product_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        try {
            // A missing or non-numeric key throws before the labels change, so they keep their old
            // text. kucun may already be updated if only freight fails.
            activity.kucun = jsonObject.getInt("stock");
            activity.yunfei = jsonObject.getDouble("freight");
            activity.tv_kucun.setText("库存:" + activity.kucun);
            activity.tv_yunfei.setText(activity.yunfei + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
