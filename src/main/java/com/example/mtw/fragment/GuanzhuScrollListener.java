package com.example.mtw.fragment;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class GuanzhuScrollListener implements AbsListView.OnScrollListener {
	final GuanzhuFragment this$0;

	GuanzhuScrollListener(final GuanzhuFragment fragment) {
		super();
		this$0 = fragment;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// True only while the last item is visible. An empty list (0 + 0 == 0) also counts.
		if (firstVisibleItem + visibleItemCount == totalItemCount)
			this$0.isCanLoading = true;
		else
			this$0.isCanLoading = false;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		// load the next page once scrolling stops at the end of the list
		if (this$0.isCanLoading && scrollState == 0) {
			// Reset so one idle event triggers at most one page request.
			this$0.isCanLoading = false;
			if (this$0.isCanLoadMore) {
				// isLoading blocks a second request until the response listener clears it.
				if (this$0.isLoading)
					return;
				this$0.isLoading = true;
				GuanzhuFragment guanzhufragment = this$0;
				guanzhufragment.currentPage = guanzhufragment.currentPage + 1;
				this$0.downData();
				return;
			}
			// With no further pages a toast is shown instead of a request.
			ToastUtil.showToast("\u5DF2\u7ECF\u662F\u6700\u540E\u4E00\u9875");
		}
	}
}
