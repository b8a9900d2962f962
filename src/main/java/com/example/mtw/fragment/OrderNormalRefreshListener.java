/*
 * A pull-to-refresh resets the page to 1 and requests a new order list from the URL template,
 * filled with the user's token and an empty second argument; load-more does nothing.
 */
package com.example.mtw.fragment;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.OnLoadMoreListener;

/**
 * 刷新回调监听器，已包含刷新逻辑
 */
class OrderNormalRefreshListener implements OnLoadMoreListener {

	final Order_Normal_Fragment orderNormalFragment;

	OrderNormalRefreshListener(
			Order_Normal_Fragment orderNormalFragment) {
		this.orderNormalFragment = orderNormalFragment;
	}

	@Override
	public void onGetMoreCall() {
	}

	@Override
	public void onRefreshCall() {
		orderNormalFragment.currentPage = 1;
		orderNormalFragment.mDataGetor.getNewData(String.format(
				ServerUrls.GetOrderList_Url2, UserUtil
						.getToken(orderNormalFragment.getActivity()), ""));
	}

}
