/*
 * When the dialog closes, it stops any countdown the activity holds. It runs the countdown's
 * finish step before cancelling, and does nothing if no timer exists yet.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class PayDialogDismissListener2 implements DialogInterface.OnDismissListener{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	PayDialogDismissListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 如果当前倒计时不为空，则直接停止计时
		if (activity.countDownTimer != null) {
			// 完成倒计时
			activity.countDownTimer.onFinish();
			// 取消倒计时
			activity.countDownTimer.cancel();
		}
	}
}
