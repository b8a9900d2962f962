/*
 * Reacts to every dismissal of the dialog it is attached to, not only a tap on a close button, and
 * writes to the activity's cb_agr field.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

/**
 * 活动协议处理：弹出对话框后点击对话框的关闭要取消勾选
 * 
 */
class AgreementDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activity_LieBianHongBaoAdd activity;

    AgreementDialogDismissListener(Activity_LieBianHongBaoAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        activity.cb_agr.setChecked(false);
    }

}
