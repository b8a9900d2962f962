/*
 * On pull-to-refresh, empties tuijianData and resets currentPage to 1 before calling downData, so
 * the fetch starts again from the first page into an empty list.
 */
package com.example.mtw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final Main_Fragment fragment;

	MainRefreshListener(final Main_Fragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.currentPage = 1;
		fragment.tuijianData.clear();
		fragment.downData();
	}
}
