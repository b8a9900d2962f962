/*
 * On a check change, calls the activity's PayPswInfoData if cb_yuePay is checked. It reads
 * cb_yuePay itself instead of the passed state, and an unchecked box leads to no call.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

/**
 * 余额支付添加勾选状态改变回调事件
 */
class YuePayCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final FukuanSettle_Activity activity;

    YuePayCheckedListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean b) {
        if (activity.cb_yuePay.isChecked()) {
            activity.PayPswInfoData();
        }
    }
}
