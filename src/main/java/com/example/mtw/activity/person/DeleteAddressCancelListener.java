/*
 * Click listener for the dialog's negative button; it keeps only the dialog it closes.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

/**
 * Closes the delete-address confirmation dialog without deleting.
 */
class DeleteAddressCancelListener implements View.OnClickListener {
    final CustomDialog customDialog;

    DeleteAddressCancelListener(CustomDialog customDialog) {
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; no request is sent.
        customDialog.dismiss();
    }
}
