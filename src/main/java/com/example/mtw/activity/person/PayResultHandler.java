package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.alipay.PayResult;
import com.example.mtw.wxapi.WXPayEntryActivity;

/**
 * Acts on Alipay's answer for the pay screen: 9000 (paid) opens the result screen, anything else
 * the payment result screen, which shows the payment as not completed.
 */
class PayResultHandler extends Handler {
    final OrderZhiFu_Activity activity;

    PayResultHandler(OrderZhiFu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.payResult = new PayResult((String) msg.obj);
                if (TextUtils.equals(activity.payResult.getResultStatus(), "9000")) {
                    activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
                } else {
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                    // A payment not made lets a later attempt start a new payment thread.
                    activity.payThread = null;
                }
                activity.finish();
                break;
            default:
                break;
        }
    }
}
