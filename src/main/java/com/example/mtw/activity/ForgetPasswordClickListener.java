package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * 忘记密码回调
 */
class ForgetPasswordClickListener implements DialogInterface.OnClickListener {
    final PasswordVerifyResponseListener passwordVerifyResponseListener;

    ForgetPasswordClickListener(PasswordVerifyResponseListener passwordVerifyResponseListener) {
        this.passwordVerifyResponseListener = passwordVerifyResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closed before the reset dialog opens so only one dialog is on screen.
        dialogInterface.dismiss();
        passwordVerifyResponseListener.passwordDialogConfirmListener.activity.showResetDialog();
    }
}
