/*
 * Confirm handler for the receipt dialog. It passes the row's order and that row's settlement
 * button to the order adapter's shouhuo, then closes the dialog.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.customview.dialog.ConfirmPositiveListener;

class ConfirmReceiptPositiveListener implements ConfirmPositiveListener {
    final OrderActionClickListener actionListener;
    final ConfirmDialog confirmDialog;

    ConfirmReceiptPositiveListener(OrderActionClickListener actionListener, ConfirmDialog confirmDialog) {
        this.actionListener = actionListener;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onPositiveClick() {
        // holder is stored as Object and cast here, matching the cast OrderActionClickListener
        // makes on the same holder.
        this.actionListener.orderAdapter.shouhuo(this.actionListener.resEntity, ((OrderViewHolder) this.actionListener.holder).btn_toSettlement);
        this.confirmDialog.dismiss();
    }
}
