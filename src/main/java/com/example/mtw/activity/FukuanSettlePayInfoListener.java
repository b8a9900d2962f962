/*
 * Routes the pay-info response: status 0 passes the raw string to activity.parsePayInfo, 99 hands
 * the server message to ServerBusyNotice.code99, and any other status toasts that message.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

class FukuanSettlePayInfoListener implements r<String> {
	final FukuanSettle_Activity activity;

	FukuanSettlePayInfoListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			// This listener does no JSON work; parsePayInfo gets the whole unparsed response.
			activity.parsePayInfo(response);
		} else if (ResponseParser.parseSatus(response) == 99) {
			ServerBusyNotice.code99(ResponseParser.parseMes(response));
		} else {
			ToastUtil.showToast(ResponseParser.parseMes(response));
		}
	}
}
