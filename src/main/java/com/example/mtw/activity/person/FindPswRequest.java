package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * The form POST that sets the new login password after the SMS code was accepted: the mobile and
 * password kept by the forgot-password code listener, as "mobile" and "NewPassword".
 */
class FindPswRequest extends ab {
    final ForgetPswResponseListener outer;

    FindPswRequest(ForgetPswResponseListener outer, int method, String url, r<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.outer = outer;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", outer.mobileMember);
        map.put("NewPassword", outer.psw);
        return map;
    }
}
