/*
 * Request whose only parameter is the login token for ZhanghuYue_Activity.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

class TokenRequest extends ab {

    private final ZhanghuYue_Activity activity;

    TokenRequest(ZhanghuYue_Activity activity, int post, String url, r onResponseListener, Response.ErrorListener onErrorListener) {
        super(post, url, onResponseListener, onErrorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Each call builds a new map and reads the token through UserUtil at that moment, so the
        // current stored token is used rather than one captured at construction.
        params.put("token", UserUtil.getToken(activity));
        return params;
    }
}
