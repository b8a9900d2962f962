/*
 * On a zero parse status it keeps the parsed entity on the activity, then picks a path by type.
 * For "b" (WeChat) or "c" (Alipay), a nonzero Cash or youfei starts a serial number for Cash;
 * otherwise it opens the password dialog. Any other type also opens the dialog, but only "a" with
 * "余额充足" passes the server message along, and the rest pass "".
 */
package com.example.mtw.activity;

import com.google.gson.Gson;

import com.example.mtw.common.ResponseParser;

class PaymentInfoResponseListener implements com.android.volley.r<String>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final String type;
	
	PaymentInfoResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, String type){
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onResponse(Object tag, String response) {
		// 0 解析成功
		if (ResponseParser.parseSatus(response) == 0) {
			// 解析支付信息
			com.example.mtw.bean.PayInfoBean payInfoBean = new Gson().fromJson(response, com.example.mtw.bean.PayInfoBean.class);
			// 返回值
			String mes = payInfoBean.getMes();
			// getRes must not return null, since getCha is called on it at once.
			activity.entity = payInfoBean.getRes();
			String cha = activity.entity.getCha();
			String yingfukuan = activity.entity.getYingfukuan();

			if ("b".equals(type)) {// 微信支付
				// 如果现金付款或邮费不为0
				if (activity.Cash != 0 | activity.youfei != 0) {
					// Cash is turned into text by concatenation. "2" selects WeChat here and "1"
					// below selects Alipay.
					activity.createSerialNumber("2", type, "" + activity.Cash);
				} else {
					// 输入密码界面
					activity.showInputPswDialog(type, cha, mes, yingfukuan);
				}
			} else if ("c".equals(type)) {// 支付宝支付
				if (activity.Cash != 0 | activity.youfei != 0) {
					activity.createSerialNumber("1", type, "" + activity.Cash);
				} else {
					// 输入密码界面
					activity.showInputPswDialog(type, cha, mes, yingfukuan);
				}
			} else {
				// 余额支付且余额充足
				if ("a".equals(type) && "余额充足".equals(mes)) {
					// 输入密码界面
					activity.showInputPswDialog(type, cha, mes, yingfukuan);
				} else {
					// 输入密码界面
					activity.showInputPswDialog(type, cha, "", yingfukuan);
				}
			}
		}
		
	}
}
