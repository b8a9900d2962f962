/*
 * Runs the blocking Alipay SDK pay call on a worker thread, then hands its result string to the
 * activity's handler on the main thread as a message.
 */
package com.example.mtw.activity;

import android.os.Message;

class AlipayPayTask implements Runnable {
	
	private final OrderSignResponseListener responseListener;
	private final String payInfo;
	
	AlipayPayTask(OrderSignResponseListener responseListener, String payInfo){
		
		this.responseListener = responseListener;
		this.payInfo = payInfo;
		
	}
	
	@Override
	public void run() {
		// 构造PayTask对象
		com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(responseListener.activity);
		// 调用支付接口，得到支付结果（同步）
		String result = alipay.pay(payInfo);
		Message msg = new Message();
		// SettlementPayHandler reads what 1 as an Alipay result string, so this code and the cast
		// of obj must stay in step.
		msg.what = 1;
		msg.obj = result;
		responseListener.activity.mHandler.sendMessage(msg);
	}
}
