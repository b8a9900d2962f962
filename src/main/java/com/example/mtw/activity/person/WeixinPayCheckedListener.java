/*
 * When the button it is attached to becomes checked, unchecks rb_weixinPay on the payment screen;
 * becoming unchecked does nothing.
 */
package com.example.mtw.activity.person;

import android.widget.CompoundButton;

class WeixinPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderZhiFu_Activity activity;

    WeixinPayCheckedListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.rb_weixinPay.setChecked(false);
        }
    }
}
