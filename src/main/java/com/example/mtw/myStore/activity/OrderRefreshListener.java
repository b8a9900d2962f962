/*
 * Answers a list-refresh request by starting auto refresh on refreshableListView in
 * Activity_LianShiTuoKe_Order.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.listener.OnListRefreshListener;

class OrderRefreshListener implements OnListRefreshListener{
	final Activity_LianShiTuoKe_Order activity;

	public OrderRefreshListener(Activity_LianShiTuoKe_Order activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void ListreFresh() {
		activity.refreshableListView.startAutoRefresh();
	}
}
