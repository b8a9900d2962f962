/*
 * Reads the balance from a String reply: on status 0 it takes res.balance, stores it in yue and
 * shows it in tv_zhanghu_yue with a ￥ prefix.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取余额成功后的返回数据
 */
class YueResponseListener implements r<String> {

    private final ZhanghuYue_Activity activity;

    YueResponseListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, String response) {//返回的结果
        int statuscode = ResponseParser.parseSatus(response);
        if (statuscode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject res = jsonObject.getJSONObject("res");
                // getString also accepts a numeric balance and stores its text form; a missing res
                // or balance goes to the catch and leaves the old display in place.
                activity.yue = res.getString("balance");
                activity.tv_zhanghu_yue.setText("￥" + activity.yue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
