/*
 * Closes CompleteInfoActivity's dialog, then opens Activity_Register_Succeed_Duihuan; the current
 * activity is not finished.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;

class CompleteInfoDialogClickListener implements View.OnClickListener {

	final CompleteInfoActivity activity;

	CompleteInfoDialogClickListener(CompleteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.dialog.dismiss();
		activity.startActivity(new Intent(activity,
				Activity_Register_Succeed_Duihuan.class));
	}

}
