/*
 * Starts load-more on move events once the activity's mSv is scrolled to the bottom. If more pages
 * may exist and none is loading, it marks loading, increments the page and downloads it with
 * beginJinbi and endJinbi. Otherwise it shows a last-page toast.
 */
package com.example.mtw.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.example.mtw.common.ToastUtil;

class OverflowExchangeTouchListener implements OnTouchListener {

	final OverflowExchange_Activity activity;

	OverflowExchangeTouchListener(OverflowExchange_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				break;

			case MotionEvent.ACTION_MOVE:
				// The bottom is reached when the scroll offset plus the visible height covers the
				// measured height of the first child.
				if (v.getScrollY() + v.getHeight() >= activity.mSv
						.getChildAt(0).getMeasuredHeight()) {
					if (activity.isCanLoadMore) {
						activity.isCanLoading = true;
						if (activity.isCanLoading && !activity.isLoading) {
							activity.isCanLoading = true;
							activity.isLoading = true;
							activity.currentPage++;
							activity.downData(activity.beginJinbi, activity.endJinbi, activity.currentPage);// 加载更多
						}
					} else {
						ToastUtil.showToast("已经是最后一页");
					}
				}
				break;
		}

		// Returning false leaves the touch to the view, so scrolling continues.
		return false;
	}
}
