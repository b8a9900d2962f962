/*
 * Turns a string reply into a WeChat payment request. On status 0 it stores the parsed
 * WeChatResponse in the activity's bean field. If the prepay id is not the empty string, it copies
 * the reply's fields into a PayReq and sends it through the activity's api. Failures and empty
 * prepay ids end silently.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;

class WxPayResponseListener3 implements r<String> {
	final Activity_Store_Main activity;
	WxPayResponseListener3(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object tag,String arg0) {
		int nCode = ResponseParser.parseSatus(arg0);
		if (nCode == 0) {
			activity.bean = new Gson().fromJson(arg0, WeChatResponse.class);
			if (!"".equals(activity.bean.getRes().getPrepayId())) {

				PayReq request = new PayReq();
				request.appId = activity.bean.getRes().getAppId();
				request.partnerId = activity.bean.getRes().getPartnerId();
				request.prepayId = activity.bean.getRes().getPrepayId();
				request.nonceStr = activity.bean.getRes().getNonceStr();
				request.timeStamp = activity.bean.getRes().getTimeStamp();
				// The package value is the fixed "Sign=WXPay" rather than a field of the reply.
				request.packageValue = "Sign=WXPay";
				request.sign = activity.bean.getRes().getPaySign();
				activity.api.sendReq(request);
			}
		}
	}
}
