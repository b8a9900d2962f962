/*
 * Unchecks cb_yuePay whenever the radio group reports a checked button. The id -1, which
 * RadioGroup reports when nothing is checked (as after clearCheck), leaves the box alone.
 */
package com.example.mtw.activity;

import android.widget.RadioGroup;

/**
 * 选中其他支付方式时取消余额支付的勾选
 */
class YuePayRadioGroupListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final FukuanSettle_Activity activity;

    YuePayRadioGroupListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup radioGroup, int i) {
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            activity.cb_yuePay.setChecked(false);
        }
    }
}
