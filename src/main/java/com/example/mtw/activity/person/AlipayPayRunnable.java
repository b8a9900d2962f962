package com.example.mtw.activity.person;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Runs Alipay's PayTask.pay, which blocks, off the main thread and hands its result string to the
 * pay screen's handler as message 1.
 */
class AlipayPayRunnable implements Runnable {
    final OrderZhiFu_Activity activity;
    final String payInfo;

    AlipayPayRunnable(OrderZhiFu_Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
