/*
 * Cancel handler for the confirm-receipt dialog opened by OrderActionClickListener. It only
 * dismisses the dialog, so no receipt action runs for the order.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.customview.dialog.NegativeClickListener;

class ConfirmReceiptNegativeListener implements NegativeClickListener {
    final OrderActionClickListener actionListener;
    final ConfirmDialog confirmDialog;

    ConfirmReceiptNegativeListener(OrderActionClickListener actionListener, ConfirmDialog confirmDialog) {
        this.actionListener = actionListener;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onNegativeClick() {
        this.confirmDialog.dismiss();
    }
}
