/*
 * Reads the balance response for FukuanSettle_Activity: on status 0 it stores res.balance in yue
 * and shows it with a ￥ prefix; 99 shows a busy toast and other statuses show the server message.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FukuanSettleBalanceListener implements r<String> {
	final FukuanSettle_Activity activity;

	FukuanSettleBalanceListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			try {
				JSONObject json = new JSONObject(response);
				JSONObject res = json.getJSONObject("res");
				// getString throws if balance is absent; the catch then leaves both yue and the
				// label unchanged.
				activity.yue = res.getString("balance");
				activity.tv_zhanghu_yue.setText("￥" + activity.yue);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (ResponseParser.parseSatus(response) == 99) {
			ToastUtil.showToast("系统繁忙，请稍后再试");
		} else {
			ToastUtil.showToast(ResponseParser.parseMes(response));
		}
	}
}
