/*
 * Switches the view pager to the page that matches the checked tab, without the scroll animation.
 * radiobutton_lingquzhong shows page 0 and calls smoothCloseMenu on endFragment's list.
 * radiobutton_yijieshu shows page 1 and calls smoothCloseMenu on ingFragment's list.
 */
package com.example.mtw.myStore.activity;

import android.widget.RadioGroup;

import com.example.mtw.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final Activity_LiebianHongbao_List activity;

    TabCheckedListener(Activity_LiebianHongbao_List activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton_lingquzhong:

                activity.my_ViewPager.setCurrentItem(0, false);
                activity.endFragment.getListView().smoothCloseMenu();
                break;
            case R.id.radiobutton_yijieshu:

                activity.my_ViewPager.setCurrentItem(1, false);
                activity.ingFragment.getListView().smoothCloseMenu();
                break;
        }
    }

}
