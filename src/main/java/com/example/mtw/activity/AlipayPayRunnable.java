/*
 * Runs the Alipay PayTask.pay call on the thread it is given and posts the returned result string
 * to the activity's mHandler. The message uses what 1, which is the code PayResultHandler parses
 * as an Alipay result.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    private final AlipayOrderResponseListener listener;
    private final java.lang.String payInfo;

    AlipayPayRunnable(AlipayOrderResponseListener listener, java.lang.String payInfo) {
        this.listener = listener;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask( listener.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        // A new Message carries the result string in obj, so the handler runs on its own thread
        // rather than on this worker.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        listener.activity.mHandler.sendMessage(msg);
    }
}
