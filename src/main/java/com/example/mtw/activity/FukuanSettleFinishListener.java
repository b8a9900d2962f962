/*
 * Finishes FukuanSettle_Activity whichever dialog button was pressed, since which is not checked.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class FukuanSettleFinishListener implements DialogInterface.OnClickListener {
	final FukuanSettle_Activity activity;

	FukuanSettleFinishListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
