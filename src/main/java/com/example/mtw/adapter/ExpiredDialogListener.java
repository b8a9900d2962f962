/*
 * OK-button handler for the "order expired" hint shown by CheckSettlementResponseListener. It only
 * dismisses the dialog, so settlement is not started for that order.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;

class ExpiredDialogListener implements PositiveClickListener {
    final CheckSettlementResponseListener responseListener;
    final HintDialog hintDialog;

    ExpiredDialogListener(CheckSettlementResponseListener responseListener, HintDialog hintDialog) {
        this.responseListener = responseListener;
        this.hintDialog = hintDialog;
    }

    @Override
    public void onPositiveClick() {
        this.hintDialog.dismiss();
    }
}
