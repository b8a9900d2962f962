/*
 * Handles the saved shop location response. On status 0 it stores x and y in the activity's
 * shopPoint array and passes that point to setMaplatLng.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class ShopLocationCallback implements r<JSONObject> {
    final Activity_StoreLocate activity;

    ShopLocationCallback(Activity_StoreLocate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        if (ResponseParser.parseSatus(response.toString()) == 0) {
            // x becomes shopPoint[0], used as latitude, and y becomes shopPoint[1], used as
            // longitude, when the LatLng is built.
            activity.shopPoint[0] = Double.parseDouble(response.optString("x"));
            activity.shopPoint[1] = Double.parseDouble(response.optString("y"));
            activity.setMaplatLng(new LatLng(activity.shopPoint[0], activity.shopPoint[1]));
        }
    }
}
