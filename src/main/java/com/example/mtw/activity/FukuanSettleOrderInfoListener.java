/*
 * Turns a successful store response into a signed Alipay order string and starts the payment off
 * the calling thread. The paySign field is URL-encoded and appended to orderInfo with the
 * activity's sign type. The result is handed to AlipayPayRunnable2 on a new Thread, whose result
 * comes back through activity.mHandler.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class FukuanSettleOrderInfoListener implements r<JSONObject> {
	final FukuanSettle_Activity activity;
	final String orderInfo;

	FukuanSettleOrderInfoListener(FukuanSettle_Activity activity,
			String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onResponse(Object arg0, JSONObject response) {
		// A nonzero status is dropped without any message.
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			String paySign = response.optString("paySign");
			try {
				// UTF-8 is a charset every Java platform must support, so this encode does not
				// throw for an unknown encoding.
				paySign = URLEncoder.encode(paySign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// 完整的符合支付宝参数规范的订单信息
			String info = orderInfo + "&sign=\"" + paySign + "\"&"
					+ activity.getSignType();

			// 必须异步调用
			Thread payThread = new Thread(new AlipayPayRunnable2(this, info));
			payThread.start();
		}
	}
}
