/*
 * Runs an Alipay PayTask payment on the thread that executes it, then posts the result string back
 * through the activity's mHandler.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable2 implements Runnable {
	final FukuanSettleOrderInfoListener listener;
	final String payInfo;

	AlipayPayRunnable2(FukuanSettleOrderInfoListener listener, String payInfo) {
		this.listener = listener;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(listener.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		// Message 1 carries the result string in obj, the shape FukuanSettleResultHandler's case 1
		// casts and parses.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		listener.activity.mHandler.sendMessage(msg);
	}
}
