package com.example.mtw.activity.person;

import android.widget.CompoundButton;

/**
 * When the watched button becomes checked, rb_aliPay is cleared; unchecking does nothing.
 */
class AliPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderZhiFu_Activity this$0;

    AliPayCheckedListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.this$0.rb_aliPay.setChecked(false);
        }
    }
}
