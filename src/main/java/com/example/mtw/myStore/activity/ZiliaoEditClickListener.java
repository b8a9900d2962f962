/*
 * Handles the edit button of the submission notice by closing the dialog and calling downZiliao
 * for v1 with 1.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ZiliaoEditClickListener implements DialogInterface.OnClickListener {
    final ZiliaoSubmitCallback callback;

    ZiliaoEditClickListener(ZiliaoSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.downZiliao(callback.activity.v1, 1);
    }
}
