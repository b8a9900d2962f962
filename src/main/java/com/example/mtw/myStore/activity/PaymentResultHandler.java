/*
 * Handles payment result messages posted to the recharge activity. what 1 carries an Alipay result
 * string: "9000" opens the settlement result screen and "8000" opens the WeChat pay entry screen,
 * and both close the recharge screen. Any other status opens that entry screen but keeps the
 * recharge screen open. what 2 only shows its payload in a toast.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.alipay.PayResult;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.wxapi.WXPayEntryActivity;

/**
 * 支付宝充值结果处理
 */
class PaymentResultHandler extends Handler {
    final Activity_Caiwu_Chongzhi activity;

    PaymentResultHandler(Activity_Caiwu_Chongzhi the) {
        this.activity = the;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //支付宝充值
            case 1: {
                MyApplication.setWXReturnCode(2);
                // msg.obj must be a String; any other type makes this cast throw a
                // ClassCastException.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
                    activity.finish();
                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {

                        activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                        activity.finish();
                    } else {
                        // 其他值视为支付失败
                        activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                    }
                }
                break;
            }
            case 2: {
                ToastUtil.showToast("检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }
    }
}
