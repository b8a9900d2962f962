/*
 * When a request fails, runs onFinish and then cancel on activity.mc and shows a network-failure
 * toast; activity.mc must already be set, since it is used without a null check.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SettlementErrorListener implements Response.ErrorListener {

    private final Settlement_Order_Activity activity;

    SettlementErrorListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mc.onFinish();
        activity.mc.cancel();
        activity.MToast("哎呀，网络请求失败呢");
    }
}
