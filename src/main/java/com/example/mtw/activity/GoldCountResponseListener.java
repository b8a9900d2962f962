/*
 * Shows the user's gold balance once ResponseParser.parseStoreSatus reports 0, storing it in
 * JinBiYue and in the label tv_jinbi_yue; other statuses leave both unchanged.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class GoldCountResponseListener implements r<JSONObject> {
    private final Settlement_Order_Activity activity;

    GoldCountResponseListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            // The cast truncates, so a goldCount of 12.9 becomes 12; a missing key gives NaN,
            // which casts to 0 and shows J0.
            activity.JinBiYue = (int) jsonObject.optDouble("goldCount");
            activity.tv_jinbi_yue.setText("J" + activity.JinBiYue);
        }
    }
}
