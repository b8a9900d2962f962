/*
 * Click handler that closes its own dialog and then asks the activity to show the reset dialog.
 * Closing first keeps the old dialog from staying open under the new one.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

/**
 * 关闭对话框并显示重置对话框
 */
class DismissAndResetClickListener implements android.view.View.OnClickListener {
    final FukuanSettle_Activity activity;
    final CustomDialog dialog;

    DismissAndResetClickListener(FukuanSettle_Activity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.showResetDialog();
    }
}
