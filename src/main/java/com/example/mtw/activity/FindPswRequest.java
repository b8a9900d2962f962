/*
 * Carries the password-reset form for RegisterCheckListener. getParams builds a new map on each
 * call from the listener's mobileMember and psw, under the keys "mobile" and "NewPassword".
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class FindPswRequest extends ab {
    final RegisterCheckListener outer;

    /**
     * RegisterCheckListener is the only creator shown, and it passes 1 and
     * ServerUrls.FindLoginPsw_Url here.
     */
    FindPswRequest(RegisterCheckListener outer, int method, String url, r listener, Response.ErrorListener errorListener) {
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
