/*
 * Supplies the form fields for the request made through RegisterCodeListener, reading them from
 * that listener's fields when getParams is called.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends ab {
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Mobile, password and referral code come from the listener as they are when the request
        // reads its params.
        map.put("mobile", listener.mobileMember);
        map.put("password", listener.psw);
        // source is always "1".
        map.put("source", "1");
        map.put("code", listener.tuijianCode);
        return map;
    }

    private RegisterCodeListener listener;

    LoginRequest(RegisterCodeListener registerCodeListener, int method, String url, r stringRListener, Response.ErrorListener errorListener) {
        super(method, url, stringRListener, errorListener);
        this.listener = registerCodeListener;
    }
}
