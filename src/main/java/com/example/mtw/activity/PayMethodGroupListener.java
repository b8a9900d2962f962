/*
 * Once any button in the radio group is checked, unchecks cb_yuePay; a cleared group reports -1
 * and leaves cb_yuePay as it is.
 */
package com.example.mtw.activity;

import android.widget.RadioGroup;

class PayMethodGroupListener implements RadioGroup.OnCheckedChangeListener {

    private final Settlement_Order_Activity activity;

    PayMethodGroupListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() != -1) {
            activity.cb_yuePay.setChecked(false);
        }

    }
}
