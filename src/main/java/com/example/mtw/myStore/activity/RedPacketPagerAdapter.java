package com.example.mtw.myStore.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.as;

/**
 * Pages are exactly activity.list_fragment in list order. The count and the items come from that
 * one list, so they stay in step.
 */
class RedPacketPagerAdapter extends as {
    final Activity_LiebianHongbao_List activity;

    RedPacketPagerAdapter(Activity_LiebianHongbao_List activity, ae fm) {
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
