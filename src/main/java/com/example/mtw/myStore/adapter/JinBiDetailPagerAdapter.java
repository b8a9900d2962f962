/*
 * Feeds a ViewPager with caller-supplied fragments and tab titles, paired by position; the page
 * count comes from the fragment list alone.
 */
package com.example.mtw.myStore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the store's gold coin details, one fragment per period, titled by the caller.
 */
public class JinBiDetailPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> data;
    private final String[] titles;

    public JinBiDetailPagerAdapter(FragmentManager fm, List<Fragment> data, String[] titles) {
        super(fm);
        this.data = data;
        this.titles = titles;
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
        // titles needs at least as many entries as data, since each page's title is read at the
        // same index as its fragment.
        return titles[position];
    }
}
