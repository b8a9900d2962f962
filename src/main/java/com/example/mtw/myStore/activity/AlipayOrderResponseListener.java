/*
 * Handles the server's reply to an Alipay order request for Activity_Store_Main. On status 0 it
 * joins the returned paySign to the order string it was built with and hands the result to
 * AlipayPayRunnable3 on a new thread. Result code 1 logs the user out, 99 shows a toast, and other
 * codes do nothing.
 */
package com.example.mtw.myStore.activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class AlipayOrderResponseListener implements r<JSONObject> {
	final Activity_Store_Main activity;
	final String orderInfo;
	AlipayOrderResponseListener(Activity_Store_Main activity,String orderInfo){ 
		this.activity=activity;
		this.orderInfo=orderInfo;
	}

	@Override
	public void onResponse(Object tag,JSONObject arg0) {
		if (ResponseParser.parseStoreSatus(arg0.toString()) == 0) {
			String sign = arg0.optString("paySign");
			try {
				// The signature is URL-encoded before being quoted into payInfo; if UTF-8 is
				// reported unsupported, the stack trace is printed and the unencoded value is
				// used.
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// 拼接订单信息、签名和签名类型
			final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + activity.getSignType();

			Runnable payRunnable = new AlipayPayRunnable3(this,payInfo);

			// The payment call runs on its own thread, and its result reaches the activity through
			// mHandler rather than through this method.
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
		// 1: 退出登录
		else if(ResponseParser.getResultCode(arg0)==1){
			UserAccount.getInstance().onLogout();
		}
		// 99: 服务器繁忙
		else if(ResponseParser.getResultCode(arg0)==99){
			ToastUtil.showToast("服务器繁忙，请稍后再试");
		}
	}
}
