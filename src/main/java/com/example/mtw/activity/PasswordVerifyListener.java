/*
 * Checks the reply to a password verification: code "00" passes the password captured at
 * construction to savePsw, and every other code shows the reply's msg as a toast.
 */
package com.example.mtw.activity;

import com.android.volley.r;

import org.json.JSONObject;

class PasswordVerifyListener implements r<JSONObject> {
    private final  Settlement_Order_Activity activity;

    private final String psw;

    PasswordVerifyListener(Settlement_Order_Activity activity, String psw) {
        this.activity=activity;
        this.psw=psw;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        // optString yields an empty string for a missing code or msg, so an absent code falls to
        // the final branch and toasts an empty message.
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        if (code.equals("00")) {
            activity.savePsw(psw);
        } else if (code.equals("01")) {
            activity.MToast(msg);

        } else if (code.equals("02")) {
            activity.MToast(msg);

        } else if (code.equals("03")) {
            activity.MToast(msg);
        } else if (code.equals("04")) {
            activity.MToast(msg);
        } else if (code.equals("05")) {
            activity.MToast(msg);
        } else if (code.equals("06")) {
            activity.MToast(msg);
        } else if (code.equals("07")) {
            activity.MToast(msg);
        } else {
            activity.MToast(msg);
        }
    }
}
