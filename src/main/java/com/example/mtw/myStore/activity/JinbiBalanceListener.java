/*
 * Puts the coin balance for Activity_LieBianHongBaoAdd into tv_jinbi_yue on status 0. It logs out
 * on code 1 and shows a busy toast for every other code.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class JinbiBalanceListener implements r<JSONObject>{
	final Activity_LieBianHongBaoAdd activity;

	public JinbiBalanceListener(Activity_LieBianHongBaoAdd activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			// Casting to int drops any fraction, so 12.9 shows as 12.
			activity.tv_jinbi_yue.setText(String.valueOf((int)response.optDouble("jinbiBalance")));
		}else
		if (ResponseParser.getResultCode(response) == 1)
		{
			UserAccount.getInstance().onLogout();

		} else
		{
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
	
}
