/*
 * Closes HelpPlaying_Activity whenever the dialog this listener is attached to is cancelled, so
 * the dialog and the screen go together.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {
    final HelpPlaying_Activity activity;

    CancelFinishListener(HelpPlaying_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
