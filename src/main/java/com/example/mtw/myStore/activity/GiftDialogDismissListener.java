/*
 * Whenever the dialog it is attached to closes, sets the activity's name back to "", which
 * GiftButtonClickListener treats as no member selected.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class GiftDialogDismissListener implements DialogInterface.OnDismissListener {
    private final Activity_Jinbiyewu activity;

    GiftDialogDismissListener( Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity. name = "";
    }
}
