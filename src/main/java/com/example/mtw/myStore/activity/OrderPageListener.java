/*
 * Drives paging for Activity_LianShiTuoKe_Order. Refresh and load-more both call the same endpoint
 * through dataGetor with one shared parameter map.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ApiUrls;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class OrderPageListener implements OnLoadMoreListener {
	
	final Activity_LianShiTuoKe_Order activity;
	/**
	 * The map is built once in the constructor, so it carries the token and activityId from that
	 * moment. No page number is added here.
	 */
	Map params;

	public OrderPageListener(Activity_LianShiTuoKe_Order activity) {
		super();
		this.activity = activity;
		params = new HashMap();
		params.put("tokenType", 2);
		params.put("token", UserAccount.getInstance().getToken());
		params.put("pageSize", 15);
		params.put("activityId", activity.activityId);
	}

	@Override
	public void onGetMoreCall() {
		activity.dataGetor.getMoreData(ApiUrls.BrandActivityChainJoin_GetPageListByActivityId, params);
	}

	@Override
	public void onRefreshCall() {
		activity.dataGetor.getNewData(ApiUrls.BrandActivityChainJoin_GetPageListByActivityId, params);
	}

}
