/*
 * Runs the Alipay pay call off the calling thread and posts the raw result string to the
 * activity's mHandler with what = 1, the code PayResultHandler2 treats as a payment result.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable3 implements Runnable {
	final String payInfo;
	final AlipayOrderResponseListener listener;
	
	AlipayPayRunnable3(AlipayOrderResponseListener listener, String payInfo){ 
		this.listener=listener;
		this.payInfo=payInfo;
	}
	
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(listener.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		// 1: 支付结果
		msg.what = 1;
		msg.obj = result;
		listener.activity.mHandler.sendMessage(msg);
	}
};
