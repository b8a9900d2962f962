/*
 * Handles payment results posted back to the activity. For what 1 it parses the Alipay result
 * string. Status "9000" refreshes the coin balance and shows a success hint whose button closes
 * the purchase dialogs, while every other status opens WXPayEntryActivity. For what 2 it toasts
 * msg.obj, and other codes are ignored.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.MyApplication;
import com.example.mtw.alipay.PayResult;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.wxapi.WXPayEntryActivity;

class PayResultHandler extends Handler {
    final Activity_Jinbiyewu activity;

    PayResultHandler(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {

                // Sets the application's WX return code to 3 for every Alipay result, before the
                // status is read.
                MyApplication.setWXReturnCode(3);

                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    activity.getShopJinBiBalance();

                    HintDialog hintDialog = new HintDialog(activity);
                    hintDialog.setHint("充值成功");
                    hintDialog.setOnPositiveClickListener(new PayResultDialogListener(this));
                    hintDialog.show();

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
                }
                break;
            }
            case 2: {
                activity.Toast("检查结果为：" + msg.obj);
                break;
            }

            default:
                break;
        }
    }
}
