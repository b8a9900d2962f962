/*
 * Handles payment messages posted back to the pay screen's thread. A message with what 1 carries a
 * raw payment-result string, which is parsed through PayResult and branched on its status code. A
 * message with what 2 only toasts its object. Status 9000 opens a success dialog whose confirm
 * listener is built from this handler. Status 8000 toasts and closes the activity. Any other
 * status toasts a failure and leaves the screen open.
 */
package com.example.mtw.myStore.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.PayResult;
import com.example.mtw.customview.dialog.HintDialog;

class DuihuanPayHandler extends Handler {
    final Activitys_Duihuan_Pay_Activity activity;

    DuihuanPayHandler(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj is cast without a check, so a what-1 message must carry a String or the
                // cast throws.
                PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为９０００则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    HintDialog hintDialog =new HintDialog(activity.context);
                    hintDialog.setHint("充值成功");
                    // This branch does not finish the activity; what follows a confirm is left to
                    // the listener built from this handler.
                    hintDialog.setOnPositiveClickListener(new PaySuccessDialogListener(this));
                    hintDialog.show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    activity.Toast("支付结果确认中");
                    activity. finish();
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    activity.Toast("支付失败");
                }
                break;
            }
            case 2: {
                // msg.obj is concatenated as it is, so a null object shows as the text null.
                activity.Toast("检查结果为：" + msg.obj);
                break;
            }
            default:
                break;

        }
    }
}
