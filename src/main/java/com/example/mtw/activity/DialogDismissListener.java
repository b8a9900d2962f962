/*
 * When the dialog goes away, calls onFinish and then cancel on the activity's mc field. The null
 * check makes a dismiss that comes before mc is set do nothing.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * 对话框消失的时候，结束并取消倒计时
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final FukuanSettle_Activity activity;

    DialogDismissListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
