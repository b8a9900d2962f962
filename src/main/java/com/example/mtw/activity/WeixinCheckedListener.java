/*
 * Unchecks the activity's rb_weixinPay button whenever the button this listener is attached to
 * becomes checked. Unchecking that button leaves rb_weixinPay as it is.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

/**
 * 选中时取消微信支付的勾选
 */
class WeixinCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final FukuanSettle_Activity activity;

    WeixinCheckedListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.rb_weixinPay.setChecked(false);
        }
    }
}
