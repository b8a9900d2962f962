/*
 * Handles the JSON reply to a payment submission in three tiers. A zero store status branches on
 * msg, and code "06" hands any remainder to a third-party payment. Other codes log out on result 1
 * or show a busy toast on 99; anything else shows msg as a toast.
 */
package com.example.mtw.activity;

import android.content.Intent;

import org.json.JSONObject;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

class PaySubmitResponseListener implements com.android.volley.r<JSONObject>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String type;
	private final String jine;
	
	PaySubmitResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, String type, String jine){
		
		this.activity = activity;
		this.type = type;
		this.jine = jine;
		
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		String mes = response.optString("msg");
		// optString gives "" for a missing key, so a reply without code never enters the "06"
		// branch.
		String res = response.optString("code");
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			// Even with a zero status, a wrong-password msg only shows a toast, and the screen
			// stays open.
			if ("支付密码不正确".equals(mes)) {
				activity.MToast(mes);
			} else if ("success".equals(mes)) {
				activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
				activity.finish();
			} else if ("余额充足".equals(mes)) {
				activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
				activity.finish();
			} else {
				// Unmatched messages are shown via ResponseParser.parseMsg rather than the raw
				// msg.
				String message = ResponseParser.parseMsg(response.toString());
				activity.MToast(message);
			}
		} else if ("06".equals(res)) {
			if (activity.Cash == 0 && activity.youfei == 0) {
				activity.MToast("支付失败");
			} else {
				activity.unpaidMoney = activity.yue;
				// Same rule as PayResultResponseListener: for "ab" or "ac" with a negative jine,
				// "-3500" becomes "35" and is sent as channel "2" if WeChat is checked or "1" if
				// Alipay is.
				if ("ab".equals(type) || "ac".equals(type)) {
					// 余额支付成功加三方支付
					if (jine.startsWith("-")) {
						if (activity.rb_weixinPay.isChecked()) {
							activity.createSerialNumber("2", type, "" + jine.substring(1, jine.length() - 2));
						} else if (activity.rb_aliPay.isChecked()) {
							activity.createSerialNumber("1", type, "" + jine.substring(1, jine.length() - 2));
						}
					}

				} else {
					String payResult = ResponseParser.parseMsg(response.toString());
					activity.MToast(payResult);
				}
			}
		} else {
			int resultCode = ResponseParser.getResultCode(response);
			if (resultCode == 1) {
				// Result code 1 ends the session through UserAccount and shows no toast.
				UserAccount.getInstance().onLogout();
			}else if(resultCode==99){
				ToastUtil.showToast("服务器繁忙，请稍后再试");
			} else {
				ToastUtil.showToast(mes);// msg
			}
		}
	}
}
