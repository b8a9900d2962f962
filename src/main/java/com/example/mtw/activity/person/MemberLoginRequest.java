/*
 * Sends the login credentials as form parameters. The mobile number and password are kept from
 * construction and put into a new map each time getParams is called.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * The login form POST: the mobile number and the plain password.
 */
class MemberLoginRequest extends ab {
    private final String mobile;
    private final String password;

    MemberLoginRequest(String mobile, String password, String url, r<String> listener, Response.ErrorListener errorListener) {
        // The 1, the url and both listeners go straight to the superclass.
        super(1, url, listener, errorListener);
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }
}
