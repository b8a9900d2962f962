/*
 * Mirrors the Alipay listener: checking the WeChat Pay button unchecks rb_aliPay, and unchecking
 * it does nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class WeixinPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Settlement_Order_Activity activity;

    WeixinPayCheckedListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rb_aliPay.setChecked(false);
        }
    }
}
