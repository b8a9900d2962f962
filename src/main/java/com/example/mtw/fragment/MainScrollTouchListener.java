/*
 * Starts load-more on the home scroll view. On each move event it checks whether the view is
 * scrolled to the bottom. If so, it either shows the end footer or, when no load is running,
 * increments the page and downloads it.
 */
package com.example.mtw.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.example.mtw.R;

class MainScrollTouchListener implements OnTouchListener {

	final Main_Fragment mainFragment;

	MainScrollTouchListener(Main_Fragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// 当加载到底部时
				if (v.getScrollY() + v.getHeight() >= mainFragment.main_scrollView
						.getChildAt(0).getMeasuredHeight()) {
					mainFragment.isCanLoading = true;
					// 设置加载提示是否显示
					if (mainFragment.isCanLoadMore == false) {
						mainFragment.view.findViewById(R.id.tv_footer)
								.setVisibility(View.VISIBLE);
					} else {
						mainFragment.view.findViewById(R.id.tv_footer)
								.setVisibility(View.GONE);
						// isLoading is cleared by the data listener, so repeated move events
						// during a request start no duplicate downloads.
						if (mainFragment.isCanLoading&&!mainFragment.isLoading) {
							mainFragment.isLoading = true;
							mainFragment.currentPage++;
							mainFragment.downData();// 加载更多
						}
					}
				}
				break;
		}
		// Returning false lets the view keep handling the touch and scroll normally.
		return false;
	}
}
