package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

/**
 * The button of the store hub's "需要配置PARTNER | SELLER" warning: Alipay can't be used without
 * them, so the screen closes.
 */
class AlertConfirmClickListener implements DialogInterface.OnClickListener {
    final Activity_Store_Main activity;

    AlertConfirmClickListener(Activity_Store_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
