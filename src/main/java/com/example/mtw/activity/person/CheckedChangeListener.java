package com.example.mtw.activity.person;

import android.widget.CompoundButton;

/**
 * The "select all" box of the 消费全返 product list: checks or clears every product row.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Activity_XiaoFeiQuanFan_List activity;

    CheckedChangeListener(Activity_XiaoFeiQuanFan_List activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.adapter.selectAll(isChecked);
    }
}
