/*
 * Dismiss handler for a Settlement_Order_Activity dialog. When the activity's mc field is non-null
 * it calls mc.onFinish and then mc.cancel, in that order; when mc is null it does nothing.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    private final Settlement_Order_Activity activity;

    DialogDismissListener2(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.mc != null) {
            //手动终止倒计时
            activity.mc.onFinish();
            //关闭倒计时
            activity.mc.cancel();
        }
    }
}
