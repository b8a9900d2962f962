/*
 * Confirm button of the recharge-success hint shown by PayResultHandler. It dismisses the
 * payment-method dialog and the activity's customDialog, skipping whichever of them is null.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.PositiveClickListener;

class PayResultDialogListener implements PositiveClickListener {
    final PayResultHandler payResultHandler;

    PayResultDialogListener(PayResultHandler payResultHandler) {
        this.payResultHandler = payResultHandler;
    }

    @Override
    public void onPositiveClick() {
        if (payResultHandler.activity.goumaijinbi_xuanzhefangshi_Dialog != null) {
            payResultHandler.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
        }
        if (payResultHandler.activity.customDialog != null) {
            payResultHandler.activity.customDialog.dismiss();
        }
    }
}
