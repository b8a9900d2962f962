/*
 * Ignores the isChecked argument and reads cb_yuePay directly. When that box is checked it calls
 * PayPswInfoData(false); otherwise it does nothing.
 */
package com.example.mtw.activity.person;

import android.widget.CompoundButton;

class YuePayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderZhiFu_Activity activity;

    YuePayCheckedListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.activity.cb_yuePay.isChecked()) {
            this.activity.PayPswInfoData(false);
        }
    }
}
