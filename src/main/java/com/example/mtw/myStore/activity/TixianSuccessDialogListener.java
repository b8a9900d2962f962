/*
 * Runs when the withdrawal success dialog is confirmed. It clears the amount field, dismisses and
 * nulls customDialog and zhifuDialog, then reloads data through downData and getShopBalance.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.PositiveClickListener;

class TixianSuccessDialogListener implements PositiveClickListener {

    final TixianResponseListener listener;

    TixianSuccessDialogListener(TixianResponseListener tixianResponseListener) {
        listener = tixianResponseListener;
    }

    @Override
    public void onPositiveClick() {
        listener.activity.et_tixianJine.setText("");
        // Both dialogs must already exist here, since dismiss is called on each without a null
        // check.
        listener.activity.customDialog.dismiss();
        listener.activity.customDialog = null;
        listener.activity.zhifuDialog.dismiss();
        listener.activity.zhifuDialog = null;
        listener.activity.downData();
        //刷新数据
        listener.activity.getShopBalance();
    }
}
