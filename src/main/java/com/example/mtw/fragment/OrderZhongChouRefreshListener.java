/*
 * Builds a fixed parameter map at construction, holding token type 1, the user's token, page index
 * 1, page size 15 and type 3. Refresh and load-more both send that same map to the member order
 * list URL.
 */
package com.example.mtw.fragment;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

class OrderZhongChouRefreshListener implements OnLoadMoreListener {

	final Order_ZhongChou_Fragment orderZhongChouFragment;
	Map data_get_params;

	OrderZhongChouRefreshListener(
			Order_ZhongChou_Fragment orderZhongChouFragment) {
		this.orderZhongChouFragment = orderZhongChouFragment;
		data_get_params = new HashMap();
		data_get_params.put("tokenType", 1);
		data_get_params.put("token", UserUtil.getToken(orderZhongChouFragment.getActivity()));
		// This listener never changes pageIndex after setting it to 1.
		data_get_params.put("pageIndex", 1);
		data_get_params.put("pageSize",  15);
		data_get_params.put("type",  3);
	}

	@Override
	public void onGetMoreCall() {
		orderZhongChouFragment.dataGetor.getMoreData(ServerUrls.GetMemberOrderList, data_get_params);
	}

	@Override
	public void onRefreshCall() {
		orderZhongChouFragment.dataGetor.getNewData(ServerUrls.GetMemberOrderList, data_get_params);
	}
}
