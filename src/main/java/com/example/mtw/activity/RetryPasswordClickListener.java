/*
 * Handles the retry button of the wrong-password dialog by closing that dialog only. The verify
 * listener it holds is not used by the click.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * 重试按钮点击后关闭对话框
 */
class RetryPasswordClickListener implements DialogInterface.OnClickListener {
    final PasswordVerifyResponseListener passwordVerifyResponseListener;

    RetryPasswordClickListener(PasswordVerifyResponseListener passwordVerifyResponseListener) {
        this.passwordVerifyResponseListener = passwordVerifyResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
