package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * Reads the send-code reply of the payment-password screen: "00" means the code is on its way;
 * any other code stops the countdown and shows the server's msg.
 */
class PswAuthCodeListener implements r<JSONObject> {
    final PswManager_Activity activity;

    PswAuthCodeListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if ("00".equals(response.optString("code"))) {
            activity.isGetCode = true;
        } else {
            activity.countDownTimer.onFinish();
            activity.countDownTimer.cancel();
            ToastUtil.showToast(response.optString("msg"));
        }
    }
}
