/*
 * Click handler that only dismisses the dialog it was built with. The activity it also holds is
 * not touched by the click.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

/**
 * 点击后关闭对话框
 */
class DismissDialogClickListener implements android.view.View.OnClickListener {
    final FukuanSettle_Activity activity;
    final CustomDialog dialog;

    DismissDialogClickListener(FukuanSettle_Activity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
