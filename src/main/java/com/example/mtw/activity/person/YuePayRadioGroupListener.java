/*
 * Whenever any radio button in the group is checked, unchecks cb_yuePay; -1 is the id RadioGroup
 * reports when the selection is cleared.
 */
package com.example.mtw.activity.person;

import android.widget.RadioGroup;

class YuePayRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final OrderZhiFu_Activity activity;

    YuePayRadioGroupListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() != -1) {
            this.activity.cb_yuePay.setChecked(false);
        }
    }
}
