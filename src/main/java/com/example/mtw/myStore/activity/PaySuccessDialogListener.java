package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.PositiveClickListener;

/**
 * The button of the "充值成功" prompt after a redeem paid with Alipay: closes the pay screen.
 */
class PaySuccessDialogListener implements PositiveClickListener {
    private final DuihuanPayHandler handler;

    PaySuccessDialogListener(DuihuanPayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPositiveClick() {
        handler.activity.finish();
    }
}
