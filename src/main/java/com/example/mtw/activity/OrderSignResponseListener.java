/*
 * Builds the Alipay payment string from a server-signed order. On a zero status it URL-encodes
 * paySign and wraps it in quotes. It appends that and the activity's sign type to orderInfo, then
 * starts AlipayPayTask on a new thread. The activity field is package-visible because
 * AlipayPayTask reaches the activity and its handler through it.
 */
package com.example.mtw.activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;

class OrderSignResponseListener implements com.android.volley.r<JSONObject>{
	
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String orderInfo;
	
	OrderSignResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, String orderInfo){
		this.activity = activity;
		
		this.orderInfo = orderInfo;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			// 拿到服务器生成的签名
			String sign = response.optString("paySign");
			// 对签名进行转码（增加urlCode）
			String sign_encode = sign;
			// If encoding throws, sign_encode keeps the raw signature.
			try {
				sign_encode = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// 组装签名
			String tmp_pay_sign = "\"" + sign_encode + "\"";
			String s_sign = "sign=" + tmp_pay_sign;
			
			// The layout is orderInfo, then "&sign=\"...\"", then "&" and the sign type, in that
			// order.
			final String payInfo = orderInfo + "&" + s_sign + "&" + activity.getSignType();
			
			// 将订单信息 及 签名 发送给支付宝
			Runnable payRunnable = new AlipayPayTask(this, payInfo);
			// 必须异步调用
			Thread payThread = new Thread(payRunnable);
			// AlipayPayTask blocks until the payment ends, so it must not run on the main thread.
			payThread.start();
		}
		
	}
}
