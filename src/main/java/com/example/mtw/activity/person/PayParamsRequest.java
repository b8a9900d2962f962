/*
 * Request for the payment screen whose getParams returns a new one-entry map holding the user's
 * token from UserUtil; method, URL and listeners go unchanged to ab.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

class PayParamsRequest extends com.android.volley.toolbox.ab {
    final OrderZhiFu_Activity activity;

    PayParamsRequest(OrderZhiFu_Activity orderZhiFu_Activity, int method, String url, com.android.volley.r listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = orderZhiFu_Activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The token is read each time getParams runs, not when the request is built.
        params.put("token", UserUtil.getToken(this.activity));
        return params;
    }
}
