package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * 
 * 对话框关闭时停止倒计时的监听器 
 */
class PayDialogDismissListener implements DialogInterface.OnDismissListener
{

	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	PayDialogDismissListener(Xiaofei_Quanfan_Settlement_Order_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// Skipped while countDownTimer is null. onFinish is called before cancel, so its effects
		// still apply when the dialog closes.
		if (activity.countDownTimer != null)
		{
			activity.countDownTimer.onFinish();
			activity.countDownTimer.cancel();
		}
	}

}
