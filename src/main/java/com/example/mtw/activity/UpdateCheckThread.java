/*
 * Runs the update check off the caller's thread. When a download is already running it sends code
 * 2 to activity.hand; otherwise it sends isNewVersion's return value as the message code. It
 * dismisses pd in both cases.
 */
package com.example.mtw.activity;

import android.app.ProgressDialog;

import com.example.mtw.MyApplication;

/**
 * SettingActivity的检查更新线程
 *
 */
class UpdateCheckThread extends Thread {
    private final SettingActivity activity;
    private final ProgressDialog pd;

    UpdateCheckThread(SettingActivity activity, ProgressDialog pd) {
        this.activity = activity;
        this.pd = pd;
    }

    @Override
    public void run() {
        if (MyApplication.getDownloadService().isDowning()) {
            activity.hand.sendEmptyMessage(2);
            pd.dismiss();
        } else {
            // Whatever isNewVersion returns goes straight into msg.what, so its codes must match
            // the cases in UpdateCheckHandler.
            activity.hand.sendEmptyMessage((MyApplication.getDownloadService().isNewVersion()));
            pd.dismiss();
        }
    }
}
