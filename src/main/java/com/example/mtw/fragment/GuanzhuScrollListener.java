/*
 * Drives paging for GuanzhuFragment. onScroll records in isCanLoading whether the last row is
 * visible; when scrolling then goes idle, the next page is requested, or a fixed notice shows if
 * isCanLoadMore is false.
 */
package com.example.mtw.fragment;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class GuanzhuScrollListener implements AbsListView.OnScrollListener {
	final GuanzhuFragment fragment;

	GuanzhuScrollListener(final GuanzhuFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// Example: first visible 10 with 5 visible rows out of 15 gives 15 == 15, so the end is
		// reached.
		if (firstVisibleItem + visibleItemCount == totalItemCount)
			fragment.isCanLoading = true;
		else
			fragment.isCanLoading = false;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		// load the next page once scrolling stops at the end of the list
		if (fragment.isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			fragment.isCanLoading = false;
			if (fragment.isCanLoadMore) {
				// isLoading, cleared by GuanzhuResponseListener, stops a second idle event from
				// requesting a page while one is still loading.
				if (fragment.isLoading)
					return;
				fragment.isLoading = true;
				fragment.currentPage = fragment.currentPage + 1;
				fragment.downData();
				return;
			}
			ToastUtil.showToast("\u5DF2\u7ECF\u662F\u6700\u540E\u4E00\u9875");
		}
	}
}
