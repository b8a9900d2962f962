/*
 * Reports a recharge reply in a HintDialog whose text depends on the outcome. The dialog is shown
 * for every reply, including code 1, where it appears after logout with an empty message.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.myStore.account.UserAccount;

class RechargeResultResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	RechargeResultResponseListener(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object tag,final JSONObject arg0) {
		String Msg = "";
		int nCode = ResponseParser.parseStoreSatus(arg0.toString());
		if (nCode == 0) {
			 Msg = "充值成功";
		} else if (ResponseParser.getResultCode(arg0) == 1) {
			// 1: 退出登录
			UserAccount.getInstance().onLogout();
		} else {
			// 99: 服务器繁忙
			if (ResponseParser.getResultCode(arg0) == 99) {
				 Msg = "服务器繁忙，请稍后再试";
			} else
				 Msg = arg0.optString("msg");
		}

		final HintDialog dla = new HintDialog(activity);

		dla.setHint(Msg);

		dla.setOnPositiveClickListener(new RechargeResultDialogClick(this,dla));
		dla.show();
	}
}
