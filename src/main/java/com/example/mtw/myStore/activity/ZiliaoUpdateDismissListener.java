/*
 * Once the update-success dialog is dismissed, reloads the profile by calling downZiliao with v2
 * and 0.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ZiliaoUpdateDismissListener implements DialogInterface.OnDismissListener {
    final ZiliaoUpdateCallback callback;

    ZiliaoUpdateDismissListener(ZiliaoUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.activity.downZiliao(callback.activity.v2, 0);
    }
}
