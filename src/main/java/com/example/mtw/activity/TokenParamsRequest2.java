/*
 * Request for Settlement_Order_Activity whose getParams carries only the user's token. The token
 * is read through UserUtil each time getParams runs, and the method, url and both listeners go
 * unchanged to the ab superclass.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Settlement_Order_Activity的只带token参数的请求
 *
 *
 */
class TokenParamsRequest2 extends ab {
    private final Settlement_Order_Activity activity;

    TokenParamsRequest2(Settlement_Order_Activity activity, int method, String url, r listener, Response.ErrorListener
            errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(activity));
        return params;
    }
}
