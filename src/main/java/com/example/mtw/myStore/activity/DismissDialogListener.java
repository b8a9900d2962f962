/*
 * Positive-button handler for the charge result HintDialog. It closes the activity's
 * payment-method dialog and custom dialog if they exist, then closes the hint dialog itself.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.customview.dialog.PositiveClickListener;

class DismissDialogListener implements PositiveClickListener {
	
	final ChargeResultListener resultListener;
	final HintDialog dialog;

	public DismissDialogListener(ChargeResultListener resultListener, HintDialog dialog) {
		super();
		this.resultListener = resultListener;
		this.dialog = dialog;
	}

	@Override
	public void onPositiveClick() {
		// The null checks cover a dialog that was never created.
		if (null != resultListener.activity.goumaijinbi_xuanzhefangshi_Dialog) {
			resultListener.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
		}
		if (null != resultListener.activity.customDialog) {
			resultListener.activity.customDialog.dismiss();
		}
		dialog.dismiss();
	}
	
}
