/*
 * Handles payment outcomes on the thread the handler was created on. Message 1 carries the raw
 * Alipay result string, which is parsed with PayResult and judged by its resultStatus, and message
 * 2 carries a check result shown as a toast. Success shows a dialog, pending confirmation also
 * finishes the activity, and any other status toasts a failure.
 */
package com.example.mtw.myStore.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.PayResult;
import com.example.mtw.customview.dialog.HintDialog;

class PayResultHandler2 extends Handler {
	final Activity_Store_Main activity;
	PayResultHandler2(Activity_Store_Main activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 1: 支付结果
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功

			if (TextUtils.equals(resultStatus, "9000")) {
				final HintDialog dla = new HintDialog(activity);

				dla.setHint("充值成功");

				dla.setOnPositiveClickListener(new PayResultDialogClick(this));
				dla.show();
			} else {
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.Toast("支付结果确认中");
					activity.finish();
				} else {
					// 其他值判断为支付失败
					activity.Toast("支付失败");
				}
			}
			break;
		}
		// 2: 检查结果
		case 2: {
			activity.Toast("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	};
}
