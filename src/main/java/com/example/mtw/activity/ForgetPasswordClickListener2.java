/*
 * Handles the forgot-password button of the wrong-password dialog: closes that dialog first, then
 * asks the activity, reached through the parent listener, to show its reset dialog.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class ForgetPasswordClickListener2 implements DialogInterface.OnClickListener {
    private final PaySubmitListener parent;

    ForgetPasswordClickListener2(PaySubmitListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.showResetDialog();
    }
}
