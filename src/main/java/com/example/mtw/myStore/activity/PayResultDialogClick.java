/*
 * OK action of the success dialog built in PayResultHandler2: it dismisses the payment-method
 * dialog and the activity's customDialog, skipping either one that is null.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.PositiveClickListener;

class PayResultDialogClick implements PositiveClickListener {
	final PayResultHandler2 handler;
	PayResultDialogClick(PayResultHandler2 handler){
		this.handler=handler;
	}

	@Override
	public void onPositiveClick() {
		if (handler.activity.goumaijinbi_xuanzhefangshi_Dialog != null) {// 支付方式选择界面
			handler.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
		}
		if (handler.activity.customDialog != null) {
			handler.activity.customDialog.dismiss();
		}
	}

}
