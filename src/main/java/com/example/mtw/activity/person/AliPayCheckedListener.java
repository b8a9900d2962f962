/*
 * When the button it watches becomes checked, unchecks rb_aliPay on the payment activity; becoming
 * unchecked changes nothing.
 */
package com.example.mtw.activity.person;

import android.widget.CompoundButton;

class AliPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderZhiFu_Activity activity;

    AliPayCheckedListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.rb_aliPay.setChecked(false);
        }
    }
}
