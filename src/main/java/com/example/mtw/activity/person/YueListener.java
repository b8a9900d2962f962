/*
 * Handles the balance reply for OrderZhiFu_Activity. Status 0 parses res.balance into activity.yue
 * and shows it in tv_zhanghu_yue. Status 99 goes to ServerBusyNotice, and any other status shows
 * the server message as a toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the member's balance (res.balance of GetMemberbalance.aspx) on the pay screen and keeps it
 * for the balance payment.
 */
class YueListener implements r<String> {
    final OrderZhiFu_Activity activity;

    YueListener(OrderZhiFu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            try {
                // A missing "res" object or "balance" key throws JSONException, which is only
                // printed. In that case yue and the shown text keep their earlier values.
                JSONObject res = new JSONObject(response).getJSONObject("res");
                // yue is assigned before the text is set, so after a successful read the shown
                // amount and the stored one match.
                activity.yue = res.getString("balance");
                activity.tv_zhanghu_yue.setText("￥" + activity.yue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (status == 99) {
            ServerBusyNotice.code99(ResponseParser.parseMes(response));
        } else {
            ToastUtil.showToast(ResponseParser.parseMes(response));
        }
    }
}
