/*
 * Password-check request whose params are built on each call from the stored digest, uppercased,
 * and the token that UserUtil returns for the confirm listener's activity.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验支付密码的请求，携带支付密码和token
 */
class PayPasswordRequest extends ab {
    final String psw;
    final PasswordDialogConfirmListener passwordDialogConfirmListener;

    PayPasswordRequest(PasswordDialogConfirmListener passwordDialogConfirmListener, int method, String url, r listener, Response.ErrorListener errorListener, String psw) {
        super(method, url, listener, errorListener);
        this.passwordDialogConfirmListener = passwordDialogConfirmListener;
        this.psw = psw;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> paramsMap = new HashMap<>();
        // Uppercasing here matches PayPasswordConfirmListener, which uppercases before calling
        // yuePay, so both paths send the digest in upper case.
        paramsMap.put("payPassword", psw.toUpperCase());
        paramsMap.put("token", UserUtil.getToken(passwordDialogConfirmListener.activity));
        return paramsMap;
    }
}
