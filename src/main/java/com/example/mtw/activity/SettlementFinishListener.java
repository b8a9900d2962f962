/*
 * Dialog button handler that finishes the settlement activity whichever button it is bound to,
 * ignoring which.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class SettlementFinishListener implements DialogInterface.OnClickListener{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	SettlementFinishListener(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
