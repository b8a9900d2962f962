package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

/**
 * A send-code request of the payment-password screen that failed: the countdown stops so the
 * code can be asked for again.
 */
class PswAuthCodeErrorListener implements Response.ErrorListener {
    final PswManager_Activity activity;

    PswAuthCodeErrorListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.countDownTimer.onFinish();
        activity.countDownTimer.cancel();
        ToastUtil.showToast("哎呀，网络请求失败呢");
    }
}
