package com.example.mtw.activity.person;

import com.android.volley.r;

import org.json.JSONObject;

/**
 * Reads the send-code reply of the forgot-password screen: "00" means the code is on its way;
 * any other code stops the countdown and shows the server's msg.
 */
class ForgetPswCodeListener implements r<JSONObject> {
    final ForgetPsw_Activity activity;

    ForgetPswCodeListener(ForgetPsw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if ("00".equals(response.optString("code"))) {
            activity.isGetCode = true;
        } else {
            activity.countDownTimer.onFinish();
            activity.countDownTimer.cancel();
            activity.Toast(response.optString("msg"));
        }
    }
}
