/*
 * Dialog button handler that finishes Settlement_Order_Activity, whichever button index it is
 * attached to.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    private final Settlement_Order_Activity activity;

    FinishClickListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
