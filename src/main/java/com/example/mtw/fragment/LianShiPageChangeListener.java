/*
 * Follows ViewPager selection with the dots in LianShiTuoKe_Detail_Fragment_0's ll_container. That
 * layout needs a child for every page index, since getChildAt gives null beyond its count and
 * setEnabled would then fail.
 */
package com.example.mtw.fragment;

import android.support.v4.view.ViewPager;

class LianShiPageChangeListener implements ViewPager.OnPageChangeListener {
	final LianShiTuoKe_Detail_Fragment_0 fragment;

	LianShiPageChangeListener(final LianShiTuoKe_Detail_Fragment_0 lianshituokedetailfragment_0) {
		super();
		fragment = lianshituokedetailfragment_0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// move the page indicator from the previous dot to the selected one
		fragment.ll_container.getChildAt(position).setEnabled(true);
		fragment.ll_container.getChildAt(fragment.mPreviousPos).setEnabled(
				false);
		// mPreviousPos, shared with the fragment, tells the next selection which dot to turn off.
		fragment.mPreviousPos = position;
	}
}
