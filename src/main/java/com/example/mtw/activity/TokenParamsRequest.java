/*
 * Request whose only parameter is the user token.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加Token参数的请求
 */
class TokenParamsRequest extends ab {
    final FukuanSettle_Activity activity;

    TokenParamsRequest(FukuanSettle_Activity activity, int method, String url, r listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", UserUtil.getToken(activity));
        return paramsMap;
    }
}
