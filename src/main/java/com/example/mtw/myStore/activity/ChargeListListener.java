/*
 * Handles the charge-record list response for Activity_Jinbiyewu. On status 0 it parses the whole
 * body with Gson into ChargeRecordList. Code 1 logs out, code 99 toasts a busy message, and any
 * other code toasts the server's msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ChargeRecordList;
import com.google.gson.Gson;

import org.json.JSONObject;

class ChargeListListener implements r<JSONObject> {
	final Activity_Jinbiyewu activity;

	public ChargeListListener(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// msg is read up front, but only the last branch toasts it.
		String msg = response.optString("msg");
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			ChargeRecordList list = new Gson().fromJson(response.toString(), ChargeRecordList.class);
			// The new entries are appended, so records already in chongzhi_data stay.
			activity.chongzhi_data.addAll(list.getList());
		} else
		if (ResponseParser.getResultCode(response)== 1) {
			UserAccount.getInstance().onLogout();
		} else 
		if (ResponseParser.getResultCode(response) == 99) {
			activity.Toast("服务器繁忙，请稍后再试");
		} else {
			activity.Toast(msg);
		}
	}
}
