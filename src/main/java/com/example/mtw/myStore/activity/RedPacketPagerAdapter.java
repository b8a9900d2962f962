/*
 * Serves the activity's list_fragment to the view pager. The page count is the list size and page
 * n is element n, so the pages follow the list's order.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class RedPacketPagerAdapter extends FragmentPagerAdapter {
    final Activity_LiebianHongbao_List activity;

    RedPacketPagerAdapter(Activity_LiebianHongbao_List activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.list_fragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.list_fragment.get(position);
    }

}
