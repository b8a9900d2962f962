/*
 * Receives message 1 from AlipayPayTask and parses its result with PayResult. "9000" opens the
 * result screen, "8000" shows a toast and closes the activity, and any other status shows a
 * failure toast. Message 2 shows a check-result toast.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * 处理支付宝支付结果的消息
 */
class SettlementPayHandler extends Handler{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	SettlementPayHandler(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 支付宝消息
			com.example.mtw.alipay.PayResult payResult = new com.example.mtw.alipay.PayResult((String) msg.obj);
			// 支付宝返回此次支付结果及加签
			String resultInfo = payResult.getResult();
			
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// Unlike the "8000" branch, success opens the result screen without finishing this
				// activity.
				activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
			} else {
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.MToast("支付结果确认中");
					activity.finish();
				} else {
					// 其他值视为支付失败
					activity.MToast("支付失败");
				}
			}
			break;
		case 2:
			// obj is concatenated, so a null obj shows as "null".
			activity.MToast("检查结果为：" + msg.obj);
			break;
		default:
			break;
		}
	}
}
