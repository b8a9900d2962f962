/*
 * Handles the reply that yields a payment serial number. It stores payNum as the activity's key,
 * and on a zero status routes the payment by type. "c" or "ac" go to Alipay settlement and "b" or
 * "ab" to WeChat settlement; any other type shows a busy toast.
 */
package com.example.mtw.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

class PayNumResponseListener3 implements com.android.volley.r<JSONObject>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String type;
	
	PayNumResponseListener3(Xiaofei_Quanfan_Settlement_Order_Activity activity, String type){
		
		this.activity = activity;
		this.type = type;
		
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// 从response中解析出支付流水号，key
		try {
			// This is read before the status check, so key is set even on a failed reply that
			// carries payNum; without payNum, key keeps its old value.
			activity.key = response.getString("payNum");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {

			if ("c".equals(type) || "ac".equals(type)) {// 支付宝支付
				activity.alipaySettlement();
			} else if ("b".equals(type) || "ab".equals(type)) {// 微信支付
				activity.weChatSettlement();
			} else {
				ToastUtil.showToast("系统繁忙，请稍后再试");
			}

		}
		
	}
}
