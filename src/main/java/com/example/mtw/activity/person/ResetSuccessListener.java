/*
 * Handles the string answer to the password reset request. It first closes the waiting dialog if
 * still showing, then branches on ResponseParser.parseSatus. Status 0 broadcasts the LOGOUT action
 * and shows a success dialog whose tv_ok view leads to login. Any other status shows a HintDialog
 * with a fixed hint text.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ActionConstants;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.customview.dialog.HintDialog;

class ResetSuccessListener implements r<String> {

	final ForgetPswResponseListener listener;

	ResetSuccessListener(ForgetPswResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(Object tag, String response) {

		if(listener.activity.waitingDialog.isShowing())
		listener.activity.waitingDialog.dismiss();

		if (ResponseParser.parseSatus(response) == 0) {

			listener.activity.sendBroadcast(new Intent().setAction(ActionConstants.LOGOUT));

			CustomDialog resetSuccesDialog = new CustomDialog(
					listener.activity,
					R.layout.password_reset_success_dialog);

			View go_login_tv = resetSuccesDialog
					.findViewById(R.id.tv_ok);
			// Both the click handler and the DismissListener below get this object and reach the
			// activity through listener.
			go_login_tv.setOnClickListener(new GoLoginClickListener(this));

			((CustomDialog) resetSuccesDialog)
					.setOnDismissListener(new DismissListener(this));
			resetSuccesDialog.show();

		} else {

			HintDialog dialog = new HintDialog(listener.activity);
			dialog.setHint("手机号码还未注册哦！");
			dialog.show();

		}

	}
}
