/*
 * Supplies paging parameters for XiaXianList_Fragment. Both refresh and load-more put the current
 * token and tokenType 1 into one reused map and pass it, with ApiUrls.getStoreXiaxian, to
 * mDataGetor's getNewData or getMoreData.
 */
package com.example.mtw.fragment;

import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.RefreshCallListener;

import java.util.HashMap;
import java.util.Map;

class XiaXianListCallback implements RefreshCallListener {
	Map map;

	final XiaXianList_Fragment f;

	XiaXianListCallback(final XiaXianList_Fragment fragment) {
		f = fragment;
		map = new HashMap();
	}

	@Override
	public void onGetMoreCall() {
		// The token is read again on each call, so a changed login is used on the next request.
		map.put("token", UserUtil.getToken(f.getContext()));
		map.put("tokenType", 1);
		f.mDataGetor.getMoreData(ApiUrls.getStoreXiaxian, map);
	}

	@Override
	public void onRefreshCall() {
		map.put("token", UserUtil.getToken(f.getContext()));
		map.put("tokenType", 1);
		f.mDataGetor.getNewData(ApiUrls.getStoreXiaxian, map);
	}
}
