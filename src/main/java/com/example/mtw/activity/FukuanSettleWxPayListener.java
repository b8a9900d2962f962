/*
 * Starts a WeChat payment from the server's prepay response. On status 0 it parses a
 * WeChatResponse into activity.bean, copies its res fields into a PayReq and sends it through
 * activity.api. Status 99 and other statuses report the server message instead.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class FukuanSettleWxPayListener implements r<String> {
	final FukuanSettle_Activity activity;

	FukuanSettleWxPayListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object arg0, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			// bean is stored on the activity, so it stays available after this callback.
			activity.bean = new Gson()
					.fromJson(response, WeChatResponse.class);
			// An empty prepayId skips the request with no message, while a null one passes this
			// check.
			if (!"".equals(activity.bean.getRes().getPrepayId())) {
				PayReq req = new PayReq();
				req.appId = activity.bean.getRes().getAppId();
				req.partnerId = activity.bean.getRes().getPartnerId();
				req.prepayId = activity.bean.getRes().getPrepayId();
				req.nonceStr = activity.bean.getRes().getNonceStr();
				req.timeStamp = activity.bean.getRes().getTimeStamp();
				// packageValue is the fixed "Sign=WXPay" constant; the other six fields come from
				// res.
				req.packageValue = "Sign=WXPay";
				req.sign = activity.bean.getRes().getPaySign();
				activity.api.sendReq(req);
			}
		} else if (ResponseParser.parseSatus(response) == 99) {
			ServerBusyNotice.code99(ResponseParser.parseMes(response));
		} else {
			ToastUtil.showToast(ResponseParser.parseMes(response));
		}
	}
}
