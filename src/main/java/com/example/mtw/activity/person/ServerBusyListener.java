/*
 * Response handler that only warns: it shows a busy toast when the status is non-zero and the
 * result code is 99. Success and all other codes produce nothing.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * 服务器繁忙的回调
 */
class ServerBusyListener implements r<JSONObject> {

    private final ZhanghuYue_Activity activity;

    ServerBusyListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {//返回的结果
        int statusCode = ResponseParser.parseSatus(response.toString());
        if (statusCode != 0 && ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
