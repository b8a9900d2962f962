/*
 * On click, opens LoginActivity from the ForgetPsw_Activity reached through
 * successListener.listener, then finishes that activity so it leaves the back stack.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

class GoLoginClickListener implements android.view.View.OnClickListener {

	final ResetSuccessListener successListener;

	GoLoginClickListener(ResetSuccessListener successListener) {
		this.successListener = successListener;
	}

	@Override
	public void onClick(View v) {
		successListener.listener.activity.startActivity(new Intent(successListener
				.listener.activity, LoginActivity.class));
		successListener.listener.activity.finish();
	}
}
