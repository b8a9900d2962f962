/*
 * Handles the password-reset reply by closing the waiting dialog first. A status of 0 then hands
 * control to RegisterActivity.bindLogin, and any other status shows a HintDialog saying the number
 * is not registered.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.HintDialog;

class FindPswSuccessListener implements r<String> {
    final RegisterCheckListener outer;

    FindPswSuccessListener(RegisterCheckListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Object o, String s) {
        if (outer.activity.waitingDialog.isShowing()) {
            outer.activity.waitingDialog.dismiss();
        }
        if (ResponseParser.parseSatus(s) == 0) {
            outer.activity.bindLogin();
        } else {
            HintDialog hintDialog = new HintDialog(outer.activity);
            hintDialog.setHint("手机号码还未注册哦！");
            hintDialog.show();
        }
    }
}
