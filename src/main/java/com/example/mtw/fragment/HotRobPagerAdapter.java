/*
 * Serves a ViewPager from a fragment list. The page count is the list size, and page n is the
 * list's nth fragment.
 */
package com.example.mtw.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of HotRob_Activity: the fragments of the list, in list order.
 */
class HotRobPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> data;

	HotRobPagerAdapter(FragmentManager fm, List<Fragment> data) {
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
}
