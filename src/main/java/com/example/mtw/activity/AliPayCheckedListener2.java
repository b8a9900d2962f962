/*
 * Keeps the Alipay and WeChat Pay buttons exclusive: checking the Alipay button unchecks
 * rb_weixinPay, while unchecking it changes nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class AliPayCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    private final Settlement_Order_Activity activity;

    AliPayCheckedListener2(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rb_weixinPay.setChecked(false);
        }
    }
}
