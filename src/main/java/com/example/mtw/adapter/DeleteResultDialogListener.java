/*
 * OK-button handler for the hint dialog that DeleteItemResponseListener shows after a delete
 * attempt. Pressing it only dismisses that dialog, whether the delete succeeded or failed.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;

class DeleteResultDialogListener implements PositiveClickListener {
    final DeleteItemResponseListener responseListener;
    final HintDialog hintDialog;

    DeleteResultDialogListener(DeleteItemResponseListener responseListener, HintDialog hintDialog) {
        this.responseListener = responseListener;
        this.hintDialog = hintDialog;
    }

    @Override
    public void onPositiveClick() {
        this.hintDialog.dismiss();
    }
}
