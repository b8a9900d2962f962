/*
 * Polls the download service's progress about five times a second and posts each value through
 * activity.handler in arg1. It stops after posting 100, when progress exceeds 100, or once downPd
 * is no longer showing.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.example.mtw.MyApplication;

/**
 * SettingActivity的获取安装包下载进度方法线程
 *
 */
class DownloadProgressPollThread extends Thread {
    private final SettingActivity activity;

    DownloadProgressPollThread(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (MyApplication.getDownloadService().getProgress() <= 100 && activity.downPd.isShowing()) {
            int progress = MyApplication.getDownloadService().getProgress();
            Message msg = activity.handler.obtainMessage();
            msg.arg1 = progress;
            activity.handler.sendMessage(msg);
            // The break comes after sendMessage, so a final 100 still reaches the handler before
            // the loop ends.
            if (progress == 100) break;
            try {
                // 1000 / 5 gives a 200 ms pause between polls; an interrupt is only printed and
                // polling continues.
                Thread.sleep(1000 / 5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
