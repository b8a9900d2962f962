/*
 * Handles the reply to the product request of Activity_XiaoFeiQuanFan_List. Gson parses the "data"
 * array into CartProduct objects, which are appended to the activity's listData before its adapter
 * is told to redraw.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.bean.CartProduct;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Fills the 消费全返 product list with the store's products from the "data" array when the code is
 * 0; otherwise shows the server's "message".
 */
class ReturnProductResponseListener implements r<JSONObject> {
    private final Activity_XiaoFeiQuanFan_List activity;

    ReturnProductResponseListener(Activity_XiaoFeiQuanFan_List activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.getResultCode(response) == 0) {
            JSONArray data = response.optJSONArray("data");
            // A success without a data array still refreshes the adapter and leaves the list as it
            // was.
            if (data != null) {
                CartProduct[] products = new Gson().fromJson(data.toString(), CartProduct[].class);
                // Appends without clearing, so each successful reply adds to what earlier replies
                // loaded.
                activity.listData.addAll(Arrays.asList(products));
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        }
    }
}
