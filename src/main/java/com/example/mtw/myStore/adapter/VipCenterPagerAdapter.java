/*
 * Feeds the VIP centre's ViewPager with the fragments it is given and three fixed tab titles for
 * followed, active and dormant members.
 */
package com.example.mtw.myStore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the VIP centre, one fragment per tab, titled followed, active and dormant members.
 */
public class VipCenterPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"关注会员", "活跃会员", "睡眠会员"};
    private final List<Fragment> data;

    public VipCenterPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the fixed array by position, so data should hold no more than three
        // fragments, in tab order.
        return TITLES[position];
    }
}
