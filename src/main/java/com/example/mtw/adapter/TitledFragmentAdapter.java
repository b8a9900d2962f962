/*
 * Pager adapter serving a fixed list of fragments with a parallel array of tab titles; position
 * indexes both, so the title array needs at least as many entries as the fragment list.
 */
package com.example.mtw.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {


    private List<Fragment> data;
    private String[] mTitles;

    public TitledFragmentAdapter(FragmentManager fm, List<Fragment> data, String[] mTitles) {
        super(fm);
        this.data = data;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // Returns data.size() in every case, including 0 for an empty list.
        return data.size() != 0 ? data.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
