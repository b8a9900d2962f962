package com.example.mtw.activity.person;

import android.widget.CompoundButton;

/**
 * Reads cb_yuePay itself rather than isChecked, so only a checked box triggers the password-info
 * request.
 */
class YuePayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderZhiFu_Activity this$0;

    YuePayCheckedListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.this$0.cb_yuePay.isChecked()) {
            this.this$0.PayPswInfoData(false);
        }
    }
}
