/*
 * Builds the form body for a password payment request: the token from UserUtil, the activity's
 * orderId, modepPayment fixed to "a" and the password given at construction.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送支付密码
 */
class PaymentPasswordRequest extends ab {

    private final Settlement_Order_Activity activity;
    private final String psw;

    PaymentPasswordRequest(Settlement_Order_Activity activity, int post, String url, r rListener, Response.ErrorListener errorListener, String psw) {
        super(post, url, rListener, errorListener);
        this.activity=activity;
        this.psw=psw;
    }

    @Override
    protected Map<String, String> getParams() {
        // orderId is read from the activity each time getParams runs, while the password stays as
        // passed to the constructor.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", UserUtil.getToken(activity));
        stringStringMap.put("orderId", activity.orderId);
        stringStringMap.put("modepPayment", "a");
        stringStringMap.put("password", psw);
        return stringStringMap;
    }
}
