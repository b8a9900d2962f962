/*
 * Drops the store-operation screen's logo_bitmap reference when the dialog is dismissed, however
 * the dialog closes.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class DianpuLogoResetListener implements DialogInterface.OnDismissListener {
    final Activity_DianpuYunying activity;

    DianpuLogoResetListener(Activity_DianpuYunying a) {
        this.activity = a;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.logo_bitmap = null;
    }
}
