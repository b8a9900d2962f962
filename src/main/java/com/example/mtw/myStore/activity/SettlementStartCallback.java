/*
 * Handles the reply to starting the consumption full return. Only result code 0 opens the product
 * screen; every other code is ignored without a message. The start screen stays open in both
 * cases.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

/**
 * 启动消费全返成功回调，跳转到消费产品页面
 */
class SettlementStartCallback implements r<JSONObject> {
    final XiaofeiStart_Activity activity;

    SettlementStartCallback(XiaofeiStart_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj, JSONObject jObj) {
            // getResultCode reads the code from the JSON object, and case 0 is the only branch
            // that acts on it.
            int resultCode = ResponseParser.getResultCode(jObj);
            switch (resultCode) {
                case 0:
                    activity.startActivity(new Intent(activity, XiaoFeiProduct_Activity.class));
                    break;
            }
    }
}
