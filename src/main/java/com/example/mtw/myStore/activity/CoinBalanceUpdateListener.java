/*
 * Handles a balance reply the same way as CoinBalanceResponseListener but only updates the
 * activity's JinbiYuE, without touching any view. GiftResultListener later subtracts the gift
 * amount from this field for its hint.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class CoinBalanceUpdateListener implements r<JSONObject> {
	final Activity_Store_Main activity; 
	CoinBalanceUpdateListener(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		if (ResponseParser.parseStoreSatus(arg0.toString()) == 0) {
			// Fractional balances are truncated, e.g. "7.5" yields 7.
			activity.JinbiYuE = (int) Double.parseDouble(arg0.optString("jinbiBalance"));
		} else if (ResponseParser.getResultCode(arg0) == 1) {
			// 1: 退出登录
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(arg0) == 99) {
			// 99: 服务器繁忙
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
}
