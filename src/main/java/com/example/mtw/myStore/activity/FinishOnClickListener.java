/*
 * Closes Activity_Store_Main when the dialog button it is attached to is clicked, whichever button
 * index arrives in arg1.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class FinishOnClickListener implements OnClickListener {
	final Activity_Store_Main activity;
	FinishOnClickListener(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.finish();
	}

}
