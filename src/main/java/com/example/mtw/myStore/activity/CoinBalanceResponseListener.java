/*
 * Reads the store's coin balance from a server reply, stores it in the activity's JinbiYuE and
 * shows it in the TextView passed in. Result code 1 logs out and 99 shows a toast, while other
 * failures leave both the field and the view untouched.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class CoinBalanceResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity; 
	final TextView balanceView;
	CoinBalanceResponseListener(Activity_Store_Main activity,TextView balanceView){
		this.activity=activity;
		this.balanceView=balanceView;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		if (ResponseParser.parseStoreSatus(arg0.toString()) == 0) {
			// The balance text is parsed as a double and truncated toward zero, so "12.9" becomes
			// 12.
			activity.JinbiYuE = (int) Double.parseDouble(arg0.optString("jinbiBalance"));
			balanceView.setText(activity.JinbiYuE + "");
		} else if (ResponseParser.getResultCode(arg0) == 1) {
			// 1: 退出登录
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(arg0) == 99) {
			// 99: 服务器繁忙
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
}
