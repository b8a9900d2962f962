package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * A send-code request of the forgot-password screen that failed: the countdown stops so the code
 * can be asked for again.
 */
class ForgetPswCodeErrorListener implements Response.ErrorListener {
    final ForgetPsw_Activity activity;

    ForgetPswCodeErrorListener(ForgetPsw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.countDownTimer.onFinish();
        activity.countDownTimer.cancel();
        activity.Toast("哎呀，网络请求失败呢");
    }
}
