/*
 * Parses a raw string reply to a payment submission and branches on its mes. A wrong password
 * opens an alert offering forget-password or retry. "支付成功" or "余额充足" opens the result screen and
 * closes this one. Other messages show a toast or start a third-party payment for the remainder.
 * The activity field is package-visible for the alert's button listeners.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import com.example.mtw.R;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultResponseListener implements com.android.volley.r<String>{
	
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String type;
	private final String jine;
	
	PayResultResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, String type, String jine){
		this.activity = activity;
		this.type = type;
		this.jine = jine;
	}
	
	@Override
	public void onResponse(Object tag, String response) {
		try {
			JSONObject obj = new JSONObject(response);
			// getJSONObject throws if "res" is missing or not an object, so such a reply skips
			// every branch and only prints the stack trace.
			JSONObject res = obj.getJSONObject("res");
			// 服务器返回消息字符串
			String mes = obj.getString("mes");
			
			if ("支付密码不正确".equals(mes)) {
				AlertDialog dialog = new AlertDialog.Builder(activity).create();
				dialog.setMessage("支付密码错误");
				// 忘记支付密码点击事件
				ForgetPasswordClickListener3 forgetListener = new ForgetPasswordClickListener3(this);
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "忘记支付密码", forgetListener);
				// 重试按钮点击事件
				RetryPayClickListener retryListener = new RetryPayClickListener(this);
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "重试", retryListener);
				// 显示对话框
				dialog.show();
				// AlertDialog creates its buttons during show(), so getButton and the recolouring
				// must come after it.
				Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				positiveButton.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
				negativeButton.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
			} else if ("支付成功".equals(mes)) {
				activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
				activity.finish();
			} else if ("余额不足".equals(mes) && "a".equals(type)) {
				// 余额不足的情况
				activity.MToast(mes);
			} else if ("余额充足".equals(mes)) {
				activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
				activity.finish();
			} else {
				// "余額不足" also lands here when type is not "a". When both Cash and youfei are 0, it
				// shows only the failure toast and starts no third-party step.
				if (activity.Cash == 0 && activity.youfei == 0) {
					activity.MToast("支付失败");
				} else {
					activity.unpaidMoney = activity.yue;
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
						activity.MToast(mes);
					}
				}
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
			
		}
		
	}
}
