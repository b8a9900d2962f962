/*
 * When the request fails, it cancels the activity's countdown timer and shows a network-failure
 * toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoginErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // cancel() stops further ticks but does not run onFinish.
        listener.activity.countDownTimer.cancel();
        listener.activity.Toast("哎呀，网络请求失败呢");
    }

    private RegisterCodeListener listener;

    LoginErrorListener(RegisterCodeListener registerCodeListener) {
        this.listener = registerCodeListener;
    }

}
