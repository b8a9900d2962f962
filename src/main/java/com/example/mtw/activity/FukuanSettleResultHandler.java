/*
 * Handles payment outcomes on the thread whose Looper created it. Message 1 expects a PayTask
 * result string in obj, and its status picks the next screen. Message 2 only toasts its obj.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.PayResult;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.wxapi.WXPayEntryActivity;

class FukuanSettleResultHandler extends Handler {
	final FukuanSettle_Activity activity;

	FukuanSettleResultHandler(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// msg.obj must be a String, or this cast throws ClassCastException.
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// Only "9000" opens Settlement_Result_Activity and leaves this activity open;
				// "8000" and every other status open WXPayEntryActivity and finish it.
				if (TextUtils.equals(resultStatus, "9000")) {
					activity.startActivity(new Intent(activity,
							Settlement_Result_Activity.class));
				} else if (TextUtils.equals(resultStatus, "8000")) {
					activity.startActivity(new Intent(activity,
							WXPayEntryActivity.class));
					activity.finish();
				} else {
					activity.startActivity(new Intent(activity,
							WXPayEntryActivity.class));
					activity.finish();
				}
				break;
			case 2:
				ToastUtil.showToast("检查结果为：" + msg.obj);
				break;
			default:
				break;
		}
	}
}
