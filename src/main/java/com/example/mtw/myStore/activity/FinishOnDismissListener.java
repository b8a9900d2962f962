/*
 * Finishes the message-detail activity whenever the dialog it is attached to is dismissed, so
 * closing that dialog also leaves the screen.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final Activity_MessageToMember_Detail activity;

    FinishOnDismissListener(Activity_MessageToMember_Detail activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
