/*
 * Handles the withdraw-now button after a successful exchange: it closes the confirm dialog and
 * the exchange dialog, then opens Activity_Caiwu_Tixian.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.customview.dialog.NegativeClickListener;

class ExchangeWithdrawClickListener implements NegativeClickListener {

    final ExchangeResultCallback callback;
    final ConfirmDialog dialog;

    ExchangeWithdrawClickListener(ExchangeResultCallback callback, ConfirmDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        callback.activity.customDialog.dismiss();
        // Unlike the continue path, no replacement dialog is built, so the activity's customDialog
        // stays null afterwards.
        callback.activity.customDialog = null;
        callback.activity.startActivity(new Intent(callback.activity, Activity_Caiwu_Tixian.class));
    }
}
