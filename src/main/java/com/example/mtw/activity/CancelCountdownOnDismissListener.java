/*
 * When the dialog is dismissed, runs onFinish and then cancel on activity.mc, and skips both while
 * mc is still null.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class CancelCountdownOnDismissListener implements DialogInterface.OnDismissListener {

    private final Settlement_Order_Activity activity;

    CancelCountdownOnDismissListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
