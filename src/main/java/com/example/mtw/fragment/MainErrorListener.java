/*
 * Shows a busy-system toast and stops the pull-to-refresh indicator when the home request fails.
 */
package com.example.mtw.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

class MainErrorListener implements Response.ErrorListener {
	final Main_Fragment mainFragment;

	MainErrorListener(Main_Fragment mainFragment) {
		this.mainFragment = mainFragment;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showToast("系统繁忙，请稍后再试");
		mainFragment.swipe_refresh.setRefreshing(false);
	}
}
