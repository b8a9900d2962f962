/*
 * Handles payment outcomes for Settlement_Order_Activity on the thread it is bound to. A message
 * with what 1 carries an Alipay result string; it is parsed into activity.payResult, its
 * resultStatus chooses the next screen, and the activity finishes in every branch. A message with
 * what 2 shows obj in a toast.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.PayResult;
import com.example.mtw.wxapi.WXPayEntryActivity;

class PayResultHandler extends Handler {
    private Settlement_Order_Activity activity;

    PayResultHandler(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The parsed result is stored on the activity rather than in a local, so it
                // outlives this message.
                activity.payResult = new PayResult((String) msg.obj);
                activity.payResult.getResult();

                String resultStatus = activity.payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                    activity.finish();

                } else {
                    // 其他值视为支付失败
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                    activity.finish();
                    // Clearing payThread lets AlipayOrderResponseListener start a new pay thread;
                    // this runs after finish.
                    activity.payThread = null;
                }
                break;
            }
            case 2: {
                activity.MToast("检查结果为：" + msg.obj);
                // what 2 also clears payThread, which allows another pay attempt.
                activity.payThread = null;
                break;
            }
            default:
                break;
        }
    }
}
