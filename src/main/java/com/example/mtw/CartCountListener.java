package com.example.mtw;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles GetShopCartNumber.aspx: on status 0 saves res.count, the pieces in the member's cart on
 * the server, and shows it on the tab bar.
 */
class CartCountListener implements r<String> {
    private final MainActivity activity;

    CartCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            if (ResponseParser.parseSatus(response) == 0) {
                int count = new JSONObject(response).getJSONObject("res").getInt("count");
                UserUtil.saveCartCount(activity, count);
                activity.setGouWuCheCount(count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
