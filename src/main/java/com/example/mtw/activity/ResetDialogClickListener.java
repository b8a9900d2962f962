/*
 * Button handler in the pay password dialog. It dismisses the dialog passed at construction before
 * calling showResetDialog, so the reset dialog opens after this one has closed.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

/**
 * Settlement_Order_Activity的重新设置支付密码监听器
 *
 *
 */
class ResetDialogClickListener implements View.OnClickListener {
    private final Settlement_Order_Activity activity;
    private final CustomDialog dialog;

    ResetDialogClickListener(Settlement_Order_Activity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showResetDialog();
    }
}
