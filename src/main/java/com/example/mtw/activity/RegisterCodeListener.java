/*
 * First step of registration in RegisterActivity. Code "00" sends a LoginRequest built from this
 * listener to ServerUrls.RegisterUrl through MyApplication's queue. The listener's mobileMember,
 * psw and tuijianCode are fixed in the constructor. Any other code toasts the reply's "msg".
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.common.ServerUrls;

import org.json.JSONObject;

class RegisterCodeListener implements r<JSONObject> {
    final RegisterActivity activity;
    final String mobileMember;
    final String psw;
    final String tuijianCode;

    RegisterCodeListener(RegisterActivity activity, String mobileMember, String psw, String tuijianCode) {
        this.activity = activity;
        this.mobileMember = mobileMember;
        this.psw = psw;
        this.tuijianCode = tuijianCode;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        // Replies are told apart only by the "code" string. A missing key reads as "" through
        // optString and falls through to the final toast.
        if (code.equals("00")) {
            // 服务器成功
            LoginRequest request = new LoginRequest(this,
                    1, ServerUrls.RegisterUrl, new LoginResponseListener(this),
                    new LoginErrorListener(this));
            MyApplication.getmQueue().add(request);
        } else if (code.equals("01")) {
            activity.Toast(msg);
        } else if (code.equals("02")) {
            activity.Toast(msg);
        } else if (code.equals("03")) {
            activity.Toast(msg);
        } else if (code.equals("04")) {
            activity.Toast(msg);
        } else if (code.equals("05")) {
            activity.Toast(msg);
        } else if (code.equals("06")) {
            activity.Toast(msg);
        } else if (code.equals("07")) {
            activity.Toast(msg);
        } else {
            activity.Toast(msg);
        }
    }
}
