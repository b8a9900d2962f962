/*
 * Closes the given payment-password dialog before asking OrderZhiFu_Activity for its reset dialog,
 * so the reset dialog opens in its place rather than over it; both references are fixed at
 * construction.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

/**
 * Closes the payment password dialog and opens the reset-password dialog.
 */
class PayDialogForgetPswListener implements View.OnClickListener {
    final OrderZhiFu_Activity activity;
    final CustomDialog dialog;

    PayDialogForgetPswListener(OrderZhiFu_Activity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showResetDialog();
    }
}
