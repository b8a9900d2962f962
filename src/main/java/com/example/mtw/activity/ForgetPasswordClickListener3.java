/*
 * Bound to the wrong-password alert that PayResultResponseListener builds: it closes that alert,
 * then asks the activity for its reset-password dialog.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class ForgetPasswordClickListener3 implements DialogInterface.OnClickListener{
	
	private final PayResultResponseListener resultListener;
	
	ForgetPasswordClickListener3(PayResultResponseListener resultListener){
		
		this.resultListener = resultListener;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 显示重置支付密码对话框
		resultListener.activity.showResetDialog();
	}
}
