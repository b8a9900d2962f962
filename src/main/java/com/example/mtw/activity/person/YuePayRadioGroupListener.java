package com.example.mtw.activity.person;

import android.widget.RadioGroup;

/**
 * Checking any button in the group unticks cb_yuePay, so the two choices exclude each other.
 */
class YuePayRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final OrderZhiFu_Activity this$0;

    YuePayRadioGroupListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.this$0 = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means the group was cleared, which leaves cb_yuePay unchanged.
        if (group.getCheckedRadioButtonId() != -1) {
            this.this$0.cb_yuePay.setChecked(false);
        }
    }
}
