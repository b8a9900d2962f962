/*
 * Feeds the fragment's order list from paged responses. A refresh replaces the list and a
 * load-more appends to it, and both use the item count to decide whether another page may exist.
 * Errors are mapped by request id to list states and toasts.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.OrderListResponse;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.google.gson.Gson;

class OrderYushouDataListener implements NetCommunicateListener {

	final Order_Yushou_Fragment orderYushouFragment;

	OrderYushouDataListener(
			Order_Yushou_Fragment orderYushouFragment) {
		this.orderYushouFragment = orderYushouFragment;
	}

	@Override
	public void onNewDataReach(String data) {
		orderYushouFragment.listData.clear();
		orderYushouFragment.OrderBean = new Gson().fromJson(
				data, OrderListResponse.class);
		orderYushouFragment.listData
				.addAll(orderYushouFragment.OrderBean.getList());
		// Pages hold at most 15 items, the pageSize sent by the refresh listener, so fewer than 15
		// means this was the last page; 12 items turns load-more off, while exactly 15 keeps it
		// on.
		if(orderYushouFragment.listData.size()<15){
			orderYushouFragment.refreshableListView.setLoadMoreEnable(false);
		}else{
			orderYushouFragment.refreshableListView.setLoadMoreEnable(true);
		}
		orderYushouFragment.refreshableListView.notifyRefreshSuccess();
		orderYushouFragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onMoreDataReach(int requestId, String data) {
		OrderListResponse orderBean = new Gson().fromJson(data,
						OrderListResponse.class);
		orderYushouFragment.listData.addAll(orderBean.getList());
		//没有更多数据
		if(orderBean.getList().size()<15){
			orderYushouFragment.refreshableListView.setLoadMoreEnable(false);
		}else{
			orderYushouFragment.refreshableListView.setLoadMoreEnable(true);
		}
		// Ends the load-more state on the list before the adapter redraws with the appended rows.
		orderYushouFragment.refreshableListView.notifyLoadMoreSuccess();
		orderYushouFragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int requestId, String errorMessage) {
		switch (requestId) {
			// Ids -2 and -3 and any unlisted id all show an error state on the list plus a toast
			// with the message.
			case -2:
			case -3:
				orderYushouFragment.refreshableListView.notifyDataGetError();
				ToastUtil.showToast(errorMessage);
				break;
			// 最后一页了
			case 0:
				if (orderYushouFragment.refreshableListView.getCanLoadMore()) {
					ToastUtil.showToast("无更多数据");
				} else {
					orderYushouFragment.refreshableListView.notifyRefreshSuccess();
				}
				break;
			default:
				orderYushouFragment.refreshableListView.notifyDataGetError();
				ToastUtil.showToast(errorMessage);
				break;
		}
	}

	@Override
	public void onRequestDone(int requestId, String url) {
	}
}
