/*
 * Serves AllAwardFragment's allFragmentList to a ViewPager: the page count is the list size, and
 * page i is list element i.
 */
package com.example.mtw.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.mtw.fragment.AwardLetter_Fragment;

class AwardPagerAdapter extends FragmentPagerAdapter {
	final AllAwardFragment fragment;

	public AwardPagerAdapter(AllAwardFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public AwardLetter_Fragment getItem(int index) {
		// Throws ClassCastException if the list holds any fragment that is not an
		// AwardLetter_Fragment.
		return (AwardLetter_Fragment) fragment.allFragmentList.get(index);
	}

	@Override
	public int getCount() {
		return fragment.allFragmentList.size();
	}
}
