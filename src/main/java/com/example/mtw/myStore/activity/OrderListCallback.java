/*
 * Receives order pages for Activity_LianShiTuoKe_Order and keeps listData and refreshableListView
 * in step. A new-data response replaces the list, and a more-data response appends to it. Both
 * parse the body with Gson into OrderListResponse and decide from the page size of 15 whether more
 * can load, then notify the adapter. Error 1 logs out; other errors mark the load as failed.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.OrderListResponse;
import com.google.gson.Gson;

class OrderListCallback implements NetCommunicateListener {
	
	final Activity_LianShiTuoKe_Order activity;

	public OrderListCallback(Activity_LianShiTuoKe_Order activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onError(int error, String message) {
		if (error == 1) {
			UserAccount.getInstance().onLogout();
		} else {
			activity.refreshableListView.notifyDataGetError();
		}
	}

	@Override
	public void onRequestDone(int status, String message) {
	}

	@Override
	public void onNewDataReach(String object) {
		// The list is cleared before parsing, so a refresh shows only the first page.
		activity.listData.clear();
		OrderListResponse response = new Gson().fromJson(object, OrderListResponse.class);
		activity.listData.addAll(response.getList());
		// 15 matches pageSize in OrderPageListener. A full page of 15 keeps load-more on, and 14
		// or fewer turns it off.
		if (activity.listData.size() < 15) {
			activity.refreshableListView.setLoadMoreEnable(false);
		} else {
			activity.refreshableListView.setLoadMoreEnable(true);
		}
		activity.refreshableListView.notifyRefreshSuccess();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onMoreDataReach(int number, String response) {
		OrderListResponse listResponse = new Gson().fromJson(response, OrderListResponse.class);
		activity.listData.addAll(listResponse.getList());
		activity.refreshableListView.notifyLoadMoreSuccess();
		// This check uses the size of the fetched page, not the whole list. With 30 rows loaded
		// and 7 new ones, the size is 7, so load-more stops.
		if (listResponse.getList().size() < 15) {
			activity.refreshableListView.setLoadMoreEnable(false);
		} else {
			activity.refreshableListView.setLoadMoreEnable(true);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
