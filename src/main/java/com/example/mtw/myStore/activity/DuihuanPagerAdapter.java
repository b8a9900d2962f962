/*
 * Feeds the exchange screen's ViewPager from the activity's list_fragment. It reads that list on
 * every call, so the page count and the pages follow whatever the list holds at that moment.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class DuihuanPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final Activitys_Duihuan_Activity activity;

    DuihuanPagerAdapter(Activitys_Duihuan_Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.list_fragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity. list_fragment.get(position);
    }

}
