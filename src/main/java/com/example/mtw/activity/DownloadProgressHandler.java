/*
 * Handles download progress messages for SettingActivity on the thread it is bound to. While the
 * download service reports paused, it marks downPd as paused. Otherwise it unpauses downPd and
 * sets its progress to msg.arg1, the value DownloadProgressPollThread posts.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.MyApplication;

/**
 * SettingActivity的更新进度Handler
 *
 */
class DownloadProgressHandler extends Handler {
    private final SettingActivity activity;

    DownloadProgressHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (MyApplication.getDownloadService().isPaused()) {
            activity.downPd.setPause(true);
        } else {
            activity.downPd.setPause(false);
            activity.downPd.setProgress(msg.arg1);
        }
    }
}
