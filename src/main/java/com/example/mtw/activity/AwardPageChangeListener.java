/*
 * Keeps AllAwardFragment's previous and next arrows in step with paging of vp. While the user
 * drags, both arrows stop animating and are hidden. When paging comes to rest, both arrows restart
 * their animation, and the current page decides which ones show.
 */
package com.example.mtw.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class AwardPageChangeListener implements ViewPager.OnPageChangeListener {
	final AllAwardFragment fragment;

	AwardPageChangeListener(AllAwardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// Passes 20 for iv_next and -20 for iv_last in the same argument position, so the two
			// arrows move in opposite directions.
			fragment.animation(fragment.iv_next, 0.f, 20.f, 0.f, 0.f);
			fragment.animation(fragment.iv_last, 0.f, -20.f, 0.f, 0.f);

			int item = fragment.vp.getCurrentItem();
			// A single-page list gets no visibility change here; the arrows keep whatever state
			// they had.
			if (fragment.allFragmentList.size() > 1) {
				switch (item) {
					// First page shows only the next arrow and clears the animation just started
					// on the hidden one.
					case 0:
						fragment.iv_last.setVisibility(View.GONE);
						fragment.iv_next.setVisibility(View.VISIBLE);
						fragment.iv_last.clearAnimation();
						break;
					// Pages 1 to 3 hand the page index to setTips.
					case 1:
						fragment.setTips(1);
						break;
					case 2:
						fragment.setTips(2);
						break;
					case 3:
						fragment.setTips(3);
						break;
					case 4:
						// Page 4 counts as the last page only when exactly five pages exist; with
						// any other size this case changes nothing.
						if (fragment.allFragmentList.size() == 5) {
							fragment.iv_next.setVisibility(View.GONE);
							fragment.iv_last.setVisibility(View.VISIBLE);
							fragment.iv_next.clearAnimation();
						}
						break;
				}

			}
		} else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			fragment.iv_next.clearAnimation();
			fragment.iv_last.clearAnimation();

			fragment.iv_next.setVisibility(View.GONE);
			fragment.iv_last.setVisibility(View.GONE);

		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}
}
