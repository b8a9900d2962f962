/*
 * Receives one page for the activity's member list. It clears isLoading, and on status 0 parses a
 * VipListBean, stops further paging when the page is empty, replaces the list on page 1 or appends
 * to it otherwise, then refreshes store_member_adapter.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.VipListBean;

class MemberListResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	
	MemberListResponseListener(Activity_Store_Main activity){ 
		this.activity=activity;
	}
	
	@Override
	public void onResponse(Object arg1,JSONObject arg0) {
		// This is cleared before any status check, so a failed reply still lets
		// LoadMoreScrollListener2 request again.
		activity.isLoading = false;
		int state = ResponseParser.parseStoreSatus(arg0.toString());
		if (state == 0) {
			Gson gson = new Gson();
			activity.vip_list_bean = gson.fromJson(arg0.toString(), VipListBean.class);
			if (activity.vip_list_bean.getList().size() == 0) {
				activity.isCanLoadMore = false;
			}

			if (activity.pageIndex == 1) {
				activity.memberliebiao.clear();
			}
			activity.memberliebiao.addAll(activity.vip_list_bean.getList());
			activity.store_member_adapter.notifyDataSetChanged();
		} else if (ResponseParser.getResultCode(arg0) == 1) {
			// 1: 退出登录
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(arg0) == 99) {
			// 99: 服务器繁忙
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
}
