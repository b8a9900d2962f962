/*
 * Turns the server's WeChat order response into a payment request for Activity_Jinbiyewu. On
 * status 0 it parses the body with Gson into the activity's bean. It then copies the prepay fields
 * into a PayReq and sends it through the activity's api. Status 99 toasts a busy message, and
 * other statuses toast the parsed message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

/*
 * 接收微信支付下单的服务器响应
 */
class WxPayResponseListener2 implements r<String> {

	final Activity_Jinbiyewu activity;

	public WxPayResponseListener2(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {//如果成功 
			
			/*
			 * 先获取微信支付的订单
			 */
			activity.bean = new Gson().fromJson(response, WeChatResponse.class);
			
			// With no prepayId there is no order to pay, so the user is asked to choose another
			// payment method.
			if (!"".equals(activity.bean.getRes().getPrepayId())) {
				PayReq req = new PayReq();
				req.appId = activity.bean.getRes().getAppId();
				req.partnerId = activity.bean.getRes().getPartnerId();
				req.prepayId = activity.bean.getRes().getPrepayId();
				req.nonceStr = activity.bean.getRes().getNonceStr();
				req.timeStamp = activity.bean.getRes().getTimeStamp();
				// packageValue is a fixed string and is not taken from the server response.
				req.packageValue = "Sign=WXPay";
				req.sign = activity.bean.getRes().getPaySign();
				activity.api.sendReq(req); // 调用微信支付
				// The application-wide WeChat return code is set to 3 right after sending, before
				// any payment result is known.
				MyApplication.setWXReturnCode(3);
			}else {
				activity.Toast("无法使用微信支付，请尝试其他支付方式");
			}
		} else if (ResponseParser.parseSatus(response) == 99) {
			activity.Toast("服务器繁忙，请稍后再试");
		} else {
			activity.Toast(ResponseParser.parseMes(response));
		}

	}

}
