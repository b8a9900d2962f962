/*
 * When run, blocks its thread for one second, then sends AwardFragment's mHandler a message whose
 * what is idFlage.
 */
package com.example.mtw.activity;

import android.os.Message;

class DelayedMessageRunnable implements Runnable {
	final AwardFragment fragment;
	final int idFlage;

	DelayedMessageRunnable(AwardFragment fragment, int idFlage) {
		this.fragment = fragment;
		this.idFlage = idFlage;
	}

	@Override
	public void run() {
		try {
			// An interrupt cuts the wait short, but the message is still sent.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Message msg = fragment.mHandler.obtainMessage();
		msg.what = idFlage;
		fragment.mHandler.sendMessage(msg);
	}
}
