/*
 * Handles the go-recharge button of the zero-coin hint dialog: it closes the dialog and opens
 * Activity_Jinbiyewu from the marketing screen.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;

class RechargeClickListener implements PositiveClickListener {
    final YingxiaoStatusCallback callback;
    final HintDialog dialog;

    RechargeClickListener(YingxiaoStatusCallback callback, HintDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        // The activity is reached through the status callback that built the dialog.
        callback.activity.startActivity(new Intent(callback.activity, Activity_Jinbiyewu.class));
    }
}
