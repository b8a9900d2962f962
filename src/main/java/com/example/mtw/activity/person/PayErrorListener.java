/*
 * When a request on the payment screen fails, runs mc's onFinish and then cancel, in that order,
 * and then shows a fixed network-failure toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PayErrorListener implements Response.ErrorListener {
    final OrderZhiFu_Activity activity;

    PayErrorListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.mc.onFinish();
        this.activity.mc.cancel();
        this.activity.toast("哎呀，网络请求失败呢");
    }
}
