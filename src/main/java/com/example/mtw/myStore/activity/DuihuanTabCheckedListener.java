/*
 * Maps the exchange screen's two radio buttons to pages 0 and 1 of its ViewPager. Passing false
 * switches pages without the smooth scroll, and any other checked id is ignored.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class DuihuanTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final Activitys_Duihuan_Activity activity;

    DuihuanTabCheckedListener(Activitys_Duihuan_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radiobutton_duihuan:
                activity.my_ViewPager.setCurrentItem(0, false);
                break;
            case R.id.radiobutton_yiduihuan:
                activity.my_ViewPager.setCurrentItem(1, false);
                break;
        }
    }
}
