/*
 * Handles the bind reply: code "00" shows a one-button dialog whose confirm handler saves the
 * returned token, "01" logs the user out, and any other code shows msg.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class RegisterCheckResponseListener implements r<JSONObject> {
    @Override
    public void onResponse(Object obj, JSONObject s) {
        // optString gives an empty string for absent keys, so no exception is thrown; a reply with
        // no code falls into the final else.
        String msg = s.optString("msg");
        String code = s.optString("code");
        String token = s.optString("token");
        if ("00".equals(code)) {
            // 绑定成功，提示
            final HintDialog hintDialog = new HintDialog(activity);
            hintDialog.setTitle("温馨提示");
            hintDialog.setBtnText("确定");
            hintDialog.setHint("绑定成功");
            // Passing this lets BindConfirmListener read activity and mobileMember, which are
            // package-private for that reason.
            hintDialog.setOnPositiveClickListener(new BindConfirmListener(this, token));
            hintDialog.show();
        } else if ("01".equals(code)) {
            UserAccount.getInstance().onLogout();
        } else {
            activity.Toast(msg);
        }
    }

    RegisterActivity activity;
    String mobileMember;

    RegisterCheckResponseListener(RegisterActivity registerActivity, String mobile) {
        this.activity = registerActivity;
        this.mobileMember = mobile;
    }
}
