/*
 * Serves the activity's fragments list to a FragmentPagerAdapter. Both the count and each item are
 * read from that list on every call, so the list must hold every page, and an index must stay
 * below size().
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AdvertisePagerAdapter extends FragmentPagerAdapter {
    private final Activity_Huodong_Advertise activity;

    AdvertisePagerAdapter(Activity_Huodong_Advertise activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index) {
        return activity.fragments.get(index);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
