/*
 * Applies network results to the shipping order list. Each new-data response clears the list,
 * refills it from the parsed response and ends the refresh. Errors are mapped by request id to
 * list states and toasts, and load-more and completion callbacks do nothing.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.ShippingOrderResponse;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.google.gson.Gson;

/**
 * 普通晒单订单的数据回调，已包含刷新逻辑
 */
class OrderNormalDataListener implements NetCommunicateListener {

	final Order_Normal_Fragment orderNormalFragment;

	OrderNormalDataListener(
			Order_Normal_Fragment orderNormalFragment) {
		this.orderNormalFragment = orderNormalFragment;
	}

	@Override
	public void onNewDataReach(String data) {
		// The list is cleared before parsing, so a parse failure leaves it empty.
		orderNormalFragment.data.clear();
		orderNormalFragment.OrderBean = new Gson().fromJson(
				data, ShippingOrderResponse.class);
		orderNormalFragment.data
				.addAll(orderNormalFragment.OrderBean.getRes());
		orderNormalFragment.lv_order.notifyRefreshSuccess();
		orderNormalFragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onMoreDataReach(int requestId, String data) {
	}

	@Override
	public void onError(int requestId, String errorMessage) {
		// Ids -2 and -3 and any id not handled below are reported the same way: an error state on
		// the list plus a toast with the message.
		switch (requestId) {
			case -2:
			case -3:
				orderNormalFragment.lv_order.notifyDataGetError();
				ToastUtil.showToast(errorMessage);
				break;
			// 最后一页了
			case 0:
				if (orderNormalFragment.lv_order.getCanLoadMore()) {
					ToastUtil.showToast("无更多数据");
					orderNormalFragment.lv_order.setLoadMoreEnable(false);
				} else {
					orderNormalFragment.lv_order.notifyRefreshSuccess();
				}
				break;
			default:
				orderNormalFragment.lv_order.notifyDataGetError();
				ToastUtil.showToast(errorMessage);
				break;
		}
	}

	@Override
	public void onRequestDone(int requestId, String url) {
	}
}
