/*
 * First step of a password reset in RegisterActivity. Code "00" sends a FindPswRequest through
 * MyApplication's queue to ServerUrls.FindLoginPsw_Url, and that request reads this listener's
 * mobileMember and psw. Any other code closes the waiting dialog and toasts the reply's "msg".
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.common.ServerUrls;

import org.json.JSONObject;

class RegisterCheckListener implements r<JSONObject> {
    final RegisterActivity activity;
    final String mobileMember;
    final String psw;

    RegisterCheckListener(RegisterActivity activity, String mobileMember, String psw) {
        this.activity = activity;
        this.mobileMember = mobileMember;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        // The waiting dialog stays open on "00", because FindPswSuccessListener or
        // FindPswErrorListener dismisses it once the second request ends.
        if (code.equals("00")) {
            // 服务器成功
            FindPswRequest request = new FindPswRequest(this,
                    1, ServerUrls.FindLoginPsw_Url, new FindPswSuccessListener(this),
                    new FindPswErrorListener(this));
            MyApplication.getmQueue().add(request);
        } else {
            activity.waitingDialog.dismiss();
            // Codes "01" to "07" and any unknown code all take the same action of toasting msg.
            if (code.equals("01")) {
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
}
