/*
 * Retry button of the wrong-password alert: it only closes the alert and leaves the settlement
 * screen as it was.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class RetryPayClickListener implements DialogInterface.OnClickListener{
	
	private final PayResultResponseListener resultListener;
	
	RetryPayClickListener(PayResultResponseListener resultListener){
		
		this.resultListener = resultListener;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
