/*
 * Keeps Fankui_Activity.typeId in step with the type spinner.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击类型后的监听
 */
class TypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final Fankui_Activity activity;

    TypeSpinnerListener(Fankui_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes typeIds, which FeedbackTypeListener fills in the same order
        // as the displayed names.
        activity.typeId = activity.typeIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
