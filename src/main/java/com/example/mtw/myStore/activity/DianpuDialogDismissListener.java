/*
 * When the dialog it listens to is dismissed, makes the store-operation screen's customDialog
 * cancelable again.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class DianpuDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activity_DianpuYunying activity;

    DianpuDialogDismissListener(Activity_DianpuYunying a) {
        this.activity = a;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.customDialog.setCancelable(true);
    }
}
