/*
 * Keeps two tab headers of HotRob_Activity in step with the ViewPager. Each header layout holds a
 * TextView at child 0 and an underline view at child 1; otherwise the cast or call fails. The
 * selected page's header gets colorPrimary on both, while the other gets black text and a white
 * underline.
 */
package com.example.mtw.fragment;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.mtw.R;

class HotRobPageChangeListener implements ViewPager.OnPageChangeListener {
	final HotRob_Activity activity;

	HotRobPageChangeListener(final HotRob_Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only the final selection matters; drag state and scroll progress are ignored.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		// Page 0 highlights ll_hotrob_leibie and dims ll_hotrob_yugao.
		case 0:
			((TextView) activity.ll_hotrob_leibie.getChildAt(0))
					.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
			activity.ll_hotrob_leibie.getChildAt(1)
					.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
			((TextView) activity.ll_hotrob_yugao.getChildAt(0))
					.setTextColor(activity.getResources().getColor(R.color.colorBlack));
			activity.ll_hotrob_yugao.getChildAt(1)
					.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
			break;

		// Page 1 is the mirror of page 0 and highlights ll_hotrob_yugao.
		case 1:
			((TextView) activity.ll_hotrob_leibie.getChildAt(0))
					.setTextColor(activity.getResources().getColor(R.color.colorBlack));
			activity.ll_hotrob_leibie.getChildAt(1)
					.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
			((TextView) activity.ll_hotrob_yugao.getChildAt(0))
					.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
			activity.ll_hotrob_yugao.getChildAt(1)
					.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
			break;
		// Any other position leaves both headers as they were.
		default:
			break;
		}
	}
}
