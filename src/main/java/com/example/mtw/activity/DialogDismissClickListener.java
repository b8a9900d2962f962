/*
 * Closes the CustomDialog given at construction when the bound view is clicked; nothing else on
 * the activity changes.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomDialog;

class DialogDismissClickListener implements View.OnClickListener{

	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	private final CustomDialog dialog;
	
	DialogDismissClickListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, CustomDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
