/*
 * Loads one page of the activity's storeXiaXian_list, in the same way as
 * MemberListResponseListener but reading a PagedListResponse. Paging ends only when its
 * hasNextPage flag is 0, not when a page is empty. Page 1 replaces the list, later pages append,
 * and store_xp_adapter is then refreshed.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import org.json.JSONObject;

import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

class StoreOfflineListResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	
	StoreOfflineListResponseListener(Activity_Store_Main activity){ 
		this.activity=activity;
	}
	
	@Override
	public void onResponse(Object arg1,JSONObject arg0) {
		// This is reset first so LoadMoreScrollListener2 can request again even if this reply
		// failed.
		activity.isLoading = false;
		int state = ResponseParser.parseStoreSatus(arg0.toString());
		if (state == 0) {
			Gson gson = new Gson();
			 activity.storeXiaXian_bean = gson.fromJson(arg0.toString(), PagedListResponse.class);
			if ( activity.storeXiaXian_bean.getHasNextPage() == 0) {
				activity.isCanLoadMore = false;
			}

			if (activity.pageIndex == 1) {
				activity.storeXiaXian_list.clear();
			}
			activity.storeXiaXian_list.addAll(activity.storeXiaXian_bean.getList());
			activity.store_xp_adapter.notifyDataSetChanged();
		} else if (ResponseParser.getResultCode(arg0) == 1) {
			// 1: 退出登录
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(arg0) == 99) {
			// 99: 服务器繁忙
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
}
