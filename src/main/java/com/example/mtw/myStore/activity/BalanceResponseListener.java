/*
 * Handles a balance response for Activity_LieBianHongBaoAdd. On status 0 it writes the balance
 * into tv_yue. On result code 1 it logs the account out, and on code 99 it shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import java.text.DecimalFormat;

import org.json.JSONObject;

class BalanceResponseListener implements r<JSONObject>{
	final Activity_LieBianHongBaoAdd activity;

	public BalanceResponseListener(Activity_LieBianHongBaoAdd activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			// The pattern always keeps two decimals, so 12.5 shows as 12.50 and 3 shows as 3.00.
			DecimalFormat format = new DecimalFormat("0.00");
			activity.tv_yue.setText(format.format(response.optDouble("balance")));
		} else if (ResponseParser.getResultCode(response) == 1) {
			UserAccount.getInstance().onLogout();
		}
		else if (ResponseParser.getResultCode(response) == 99) 
		{// errorcode为99 代表 服务器繁忙，请稍后再试
			ToastUtil.showToast("服务器繁忙，请稍后再试");

		}
	}
}
