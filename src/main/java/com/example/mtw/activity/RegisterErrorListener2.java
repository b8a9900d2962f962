/*
 * When the request fails, it resets the send-code button by running the timer's onFinish directly,
 * since cancel() does not call it, then stops further ticks and shows a toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegisterErrorListener2 implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.countDownTimer.onFinish();
        activity.countDownTimer.cancel();
        activity.Toast("哎呀，网络请求失败呢");
    }

    private RegisterActivity activity;

    RegisterErrorListener2(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

}
