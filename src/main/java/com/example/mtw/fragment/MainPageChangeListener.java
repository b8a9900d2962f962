/*
 * Keeps the banner dots and the auto-scroll handler in step with the banner. Dragging pauses
 * rotation, and coming to rest schedules the next automatic advance. Each page selection moves the
 * red dot and sends the new page number to the handler.
 */
package com.example.mtw.fragment;

import android.os.Message;
import android.support.v4.view.ViewPager;

import com.example.mtw.R;

/**
 * 页面滚动状态监听器
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final Main_Fragment mainFragment;

	MainPageChangeListener(Main_Fragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Settling sends nothing, so the timer restarts only once scrolling is idle.
		switch (state) {
			case ViewPager.SCROLL_STATE_IDLE:
				mainFragment.handler.sendEmptyMessageDelayed(
						BannerAutoScrollHandler.MSG_UPDATE_IMAGE,
						BannerAutoScrollHandler.MSG_DELAY);
				break;
			case ViewPager.SCROLL_STATE_DRAGGING:
				mainFragment.handler.sendEmptyMessage(BannerAutoScrollHandler.MSG_KEEP_SILENT);
				break;

			case ViewPager.SCROLL_STATE_SETTLING:
				break;

			default:
				break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Both dots are found by index modulo the advert count because page numbers grow past the
		// number of dots; with 4 adverts, going from page 5 to 6 turns dot 2 red and dot 1 gray.
		// prePosition is read by the second call, so it must be updated after both calls.
		mainFragment.ll_dot.getChildAt(arg0 % mainFragment.mainBean.getRes().getOne_Advert().size())
				.setBackgroundResource(R.drawable.shape_red_point);
		mainFragment.ll_dot.getChildAt(mainFragment.prePosition % mainFragment.mainBean.getRes().getOne_Advert().size())
				.setBackgroundResource(R.drawable.shape_gray_point);
		mainFragment.prePosition = arg0;
		mainFragment.handler.sendMessage(Message.obtain(mainFragment.handler,
				BannerAutoScrollHandler.MSG_PAGE_CHANGED, arg0,
				0));
	}
}
