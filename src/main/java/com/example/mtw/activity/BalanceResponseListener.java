/*
 * Handles the account balance reply. On status 0 it reads res.balance as a string, stores it in
 * activity.yue, and shows it in tv_zhanghu_yue with a ￥ prefix.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settlement_Order_Activity的帐户余额请求返回监听器
 *
 *
 */
class BalanceResponseListener implements r<String> {
    private final Settlement_Order_Activity activity;

    BalanceResponseListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            try {
                // The body is parsed a second time here. A missing res or balance throws
                // JSONException, which is only printed, so yue and the label keep their earlier
                // values.
                JSONObject res = new JSONObject(response).getJSONObject("res");
                activity.yue = res.getString("balance");
                activity.tv_zhanghu_yue.setText("￥" + activity.yue );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
