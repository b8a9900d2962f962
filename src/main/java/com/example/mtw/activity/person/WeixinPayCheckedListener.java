package com.example.mtw.activity.person;

import android.widget.CompoundButton;

/**
 * When the watched button becomes checked, rb_weixinPay is cleared; unchecking does nothing.
 */
class WeixinPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderZhiFu_Activity this$0;

    WeixinPayCheckedListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.this$0.rb_weixinPay.setChecked(false);
        }
    }
}
