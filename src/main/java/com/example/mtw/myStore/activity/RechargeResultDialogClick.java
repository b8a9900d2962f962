/*
 * OK action of the dialog that RechargeResultResponseListener shows: it dismisses the
 * payment-method dialog and customDialog when present, then the hint dialog itself, which is
 * passed in because onPositiveClick takes no arguments.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;

class RechargeResultDialogClick implements PositiveClickListener{
	final RechargeResultResponseListener listener;
	final HintDialog dla ;
	RechargeResultDialogClick(RechargeResultResponseListener listener,HintDialog h){
		this.listener=listener;
		this.dla=h;
	}

	@Override
	public void onPositiveClick() {
		if (listener.activity.goumaijinbi_xuanzhefangshi_Dialog != null) {// 支付方式选择界面
			listener.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
		}
		if (listener.activity.customDialog != null) {
			listener.activity.customDialog.dismiss();
		}
		dla.dismiss();
	}

}
