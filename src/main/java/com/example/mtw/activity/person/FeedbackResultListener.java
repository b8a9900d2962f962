/*
 * Handles the reply to sending feedback: status 0 from parseSatus opens Fankui_Result_Activity,
 * and any other status shows the message parsed from the reply as a toast.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * 意见反馈的返回结果
 */
class FeedbackResultListener implements r<JSONObject> {

    private final Fankui_Activity activity;

    FeedbackResultListener(Fankui_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {//返回的结果
        int statusCode = ResponseParser.parseSatus(response.toString());
        if (statusCode == 0) {
            //跳转到反馈成功界面
            activity.startActivity(new Intent(activity, Fankui_Result_Activity.class));
        } else {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        }
    }
}
