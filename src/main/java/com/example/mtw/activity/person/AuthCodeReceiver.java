/*
 * Copies each string passed to onReceived into the et_authCode field of the ForgetPsw_Activity
 * given at construction, replacing any text already there.
 */
package com.example.mtw.activity.person;

import com.example.mtw.BroadcastReceiver.OnReceivedListener;

class AuthCodeReceiver implements OnReceivedListener {

	final ForgetPsw_Activity activity;

	AuthCodeReceiver(ForgetPsw_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceived(String msg) {

		activity.et_authCode.setText(msg);

	}
}
