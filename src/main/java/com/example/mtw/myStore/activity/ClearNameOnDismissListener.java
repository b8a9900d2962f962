/*
 * Resets the activity's shared name field to an empty string when the dialog closes, so a member
 * name picked through MemberSearchItemClickListener2 does not carry over.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class ClearNameOnDismissListener implements OnDismissListener{
	final Activity_Store_Main activity;
	ClearNameOnDismissListener(Activity_Store_Main activity){
		this.activity=activity;
	}

	@Override
	public void onDismiss(DialogInterface paramDialogInterface) {
		activity.name = "";
	}

}
