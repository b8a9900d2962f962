package com.example.mtw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final Main_Fragment this$0;

	MainRefreshListener(final Main_Fragment fragment) {
		super();
		this$0 = fragment;
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and clears the list so the reload starts from empty.
		this$0.currentPage = 1;
		this$0.tuijianData.clear();
		this$0.downData();
	}
}
