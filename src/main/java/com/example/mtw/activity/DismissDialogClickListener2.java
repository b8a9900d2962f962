/*
 * Click handler that only dismisses the CustomDialog passed at construction. Cancelling the pay
 * password prompt therefore sends no payment request and leaves the activity open.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

/**
 * Settlement_Order_Activity的取消支付密码输入框监听器
 *
 *
 */
class DismissDialogClickListener2 implements View.OnClickListener {
    private final Settlement_Order_Activity activity;
    private final CustomDialog dialog;

    DismissDialogClickListener2(Settlement_Order_Activity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
