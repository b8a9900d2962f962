/*
 * Runs the Alipay payment for a signed order string off the main thread, then hands the raw result
 * string back to the activity's mHandler as a Message.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable2 implements Runnable {
    final SignedOrderResponseListener signedOrderResponseListener;
    final String payInfo;

    AlipayPayRunnable2(SignedOrderResponseListener signedOrderResponseListener, String payInfo) {
        this.signedOrderResponseListener = signedOrderResponseListener;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(
                signedOrderResponseListener.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);
        // what = 1 is the code PayResultHandler reads as an Alipay result string held in msg.obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        signedOrderResponseListener.activity.mHandler.sendMessage(msg);
    }
}
