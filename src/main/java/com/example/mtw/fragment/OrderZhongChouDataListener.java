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

class OrderZhongChouDataListener implements NetCommunicateListener {

	final Order_ZhongChou_Fragment orderZhongChouFragment;

	OrderZhongChouDataListener(
			Order_ZhongChou_Fragment orderZhongChouFragment) {
		this.orderZhongChouFragment = orderZhongChouFragment;
	}

	@Override
	public void onNewDataReach(String data) {
		orderZhongChouFragment.listData.clear();
		orderZhongChouFragment.order_bean = new Gson().fromJson(
				data, OrderListResponse.class);
		orderZhongChouFragment.listData
				.addAll(orderZhongChouFragment.order_bean.getList());
		// A page holds at most 15 items, matching the pageSize in the refresh listener, so a
		// shorter page disables load-more; 9 items turns it off, while 15 leaves it on.
		if(orderZhongChouFragment.listData.size()<15){
			orderZhongChouFragment.refreshableListView.setLoadMoreEnable(false);
		}else{
			orderZhongChouFragment.refreshableListView.setLoadMoreEnable(true);
		}
		orderZhongChouFragment.refreshableListView.notifyRefreshSuccess();

		orderZhongChouFragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onMoreDataReach(int requestId, String data) {
		OrderListResponse orderBean = new Gson().fromJson(data,
				OrderListResponse.class);
		orderZhongChouFragment.listData.addAll(orderBean.getList());
		//没有更多数据
		if(orderBean.getList().size()<15){
			orderZhongChouFragment.refreshableListView.setLoadMoreEnable(false);
		}else{
			orderZhongChouFragment.refreshableListView.setLoadMoreEnable(true);
		}
		orderZhongChouFragment.refreshableListView.notifyLoadMoreSuccess();
		// A divider height of 5 is set after each appended page; the refresh path does not set it.
		orderZhongChouFragment.refreshableListView.setDividerHeight(5);
		orderZhongChouFragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int requestId, String errorMessage) {
		switch (requestId) {
			// Ids -2 and -3 and any id not listed below get the list error state and a toast with
			// the server message.
			case -2:
			case -3:
				orderZhongChouFragment.refreshableListView.notifyDataGetError();
				ToastUtil.showToast(errorMessage);
				break;
			// 最后一页了
			case 0:
				if (orderZhongChouFragment.refreshableListView.getCanLoadMore()) {
					ToastUtil.showToast("无更多数据");
				} else {
					orderZhongChouFragment.refreshableListView.notifyRefreshSuccess();
				}
				break;
			default:
				orderZhongChouFragment.refreshableListView.notifyDataGetError();
				ToastUtil.showToast(errorMessage);
				break;
		}
	}

	@Override
	public void onRequestDone(int requestId, String url) {
	}
}
