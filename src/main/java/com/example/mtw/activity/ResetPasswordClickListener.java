/*
 * Closes the given CustomDialog first, then asks the activity for its reset-payment-password
 * dialog, so the old one is gone before the new one opens.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

class ResetPasswordClickListener implements View.OnClickListener{

	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final CustomDialog dialog;
	
	ResetPasswordClickListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, CustomDialog dialog){
		
		this.activity = activity;
		this.dialog = dialog;
		
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// 显示重置支付密码自定义对话框
		activity.showResetDialog();
	}
}
