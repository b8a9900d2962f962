/*
 * Handles the "withdraw now" choice after an exchange. It dismisses the confirm dialog and the
 * activity's customDialog, clears that reference, and opens Activity_Caiwu_Tixian.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.customview.dialog.NegativeClickListener;

class WithdrawDialogNegativeListener implements NegativeClickListener {
    final com.example.mtw.myStore.activity.ExchangeResponseListener exchangeResponseListener;
    final ConfirmDialog dialog;

    WithdrawDialogNegativeListener(ExchangeResponseListener exchangeResponseListener, ConfirmDialog dialog) {
        this.exchangeResponseListener = exchangeResponseListener;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        // customDialog must be non-null when this runs, since dismiss is called on it without a
        // check.
        exchangeResponseListener.activity.customDialog.dismiss();
        exchangeResponseListener.activity.customDialog = null;
        exchangeResponseListener.activity.startActivity(new Intent(exchangeResponseListener.activity, Activity_Caiwu_Tixian.class));

    }
}
