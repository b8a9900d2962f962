/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (billing; not served by any registry). There is no
 * Alipay here: pay answers as Alipay does when the payment is not made, in Alipay's result format
 * "resultStatus={..};memo={..};result={..}": 4000 (order payment failed) for an order string with no
 * sign, otherwise 6001 (the user cancelled). Like the real one it must not run on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        if (orderInfo == null || !orderInfo.contains("&sign=")) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
