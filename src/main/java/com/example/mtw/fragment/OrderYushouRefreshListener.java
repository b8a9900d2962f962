/*
 * Builds one parameter map at construction, holding token type 1, the user's token, page size 15
 * and type 2. Refresh and load-more both send that same map to the member order list URL.
 */
package com.example.mtw.fragment;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

class OrderYushouRefreshListener implements OnLoadMoreListener {

	final Order_Yushou_Fragment orderYushouFragment;
	/**
	 * Shared by both calls; the token inside it is read only once, when the listener is built.
	 */
	Map data_get_params;

	OrderYushouRefreshListener(Order_Yushou_Fragment orderYushouFragment) {
		this.orderYushouFragment = orderYushouFragment;
		data_get_params = new HashMap();
		data_get_params.put("tokenType", 1);
		data_get_params.put("token", UserUtil.getToken(orderYushouFragment.getActivity()));
		data_get_params.put("pageSize", 15);
		data_get_params.put("type",  2);
	}

	@Override
	public void onGetMoreCall() {
		orderYushouFragment.dataGetor.getMoreData(ServerUrls.GetMemberOrderList, data_get_params);
	}

	@Override
	public void onRefreshCall() {
		orderYushouFragment.dataGetor.getNewData(ServerUrls.GetMemberOrderList, data_get_params);
	}
}
