/*
 * Closes the Activity_Jinbiyewu activity when any button of the dialog it is attached to is
 * clicked, whichever button it was.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    final Activity_Jinbiyewu activity;

    FinishActivityOnClickListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
