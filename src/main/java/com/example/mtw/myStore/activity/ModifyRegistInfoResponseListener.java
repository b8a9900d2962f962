package com.example.mtw.myStore.activity;

import android.app.Activity;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * Answers the resubmitted registration data sent from Activity_SetStorePoint: on success the server's message is shown and the registration screens close.
 * Any other code shows the server's message and keeps the screen for another try.
 */
class ModifyRegistInfoResponseListener implements com.android.volley.r<JSONObject> {
    final Activity_SetStorePoint activity;

    ModifyRegistInfoResponseListener(Activity_SetStorePoint activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.getResultCode(response) == 0) {
            ToastUtil.showToast(ResponseParser.parseStoreMsg(response));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastUtil.showToast(ResponseParser.parseStoreMsg(response));
        }
    }
}
