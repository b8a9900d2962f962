/*
 * Calls PayPswInfoData(false) whenever cb_yuePay ends up checked, reading the box itself rather
 * than the isChecked argument; unchecking does nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class YuePayCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    private final Settlement_Order_Activity activity;

    YuePayCheckedListener2(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.cb_yuePay.isChecked()) {
            activity.PayPswInfoData(false);
        }
    }
}
