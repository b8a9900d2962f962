/*
 * Handles the retry button of the wrong-password dialog by only closing the dialog; no request is
 * sent from here.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class RetryPasswordClickListener2 implements DialogInterface.OnClickListener {
    private final PaySubmitListener parent;

    RetryPasswordClickListener2(PaySubmitListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 重试
        dialog.dismiss();
    }
}
