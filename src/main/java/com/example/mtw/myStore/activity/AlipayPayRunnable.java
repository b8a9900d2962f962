/*
 * Runs the Alipay SDK's blocking PayTask.pay call for the prepared payInfo string, then posts the
 * result string to the charge screen's mHandler as a Message with what set to 1.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

    final AlipaySignResponseListener listener;
    final String payInfo;

    AlipayPayRunnable(AlipaySignResponseListener alipaySignResponseListener, String s) {
        listener = alipaySignResponseListener;
        payInfo = s;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(listener.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        listener.activity.mHandler.sendMessage(msg);
    }
}
