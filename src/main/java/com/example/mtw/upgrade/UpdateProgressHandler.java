/*
 * Applies download events to the shared updater state on the thread that created the updater.
 * Message 0 updates the percentage text and bar, 1 finishes and installs, 2 resets after a cancel,
 * 3 shows the paused notification and 100 shows the start toast.
 */
package com.example.mtw.upgrade;

import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.example.mtw.R;
import com.example.mtw.common.ToastUtil;

class UpdateProgressHandler extends Handler
{
    final ApkUpdater updater;

    UpdateProgressHandler(ApkUpdater ApkUpdater)
    {
        updater = ApkUpdater;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // Edits the content view built by createNotification(0) and reposts it under id 0,
                // so that call must come first.
                RemoteViews contentView = updater.mNotification.contentView;
                contentView.setTextViewText(R.id.app_upgrade_progresstext, "- "+msg.arg1+"%");
                contentView.setProgressBar(R.id.app_upgrade_progressbar, 100, msg.arg1, false);
                updater.mNotificationManager.notify(0, updater.mNotification);
                break;
            case 1:
                updater.createNotification(1);
                // Resetting downSize makes the next download start from byte zero and read a fresh
                // content length.
                updater.downSize = 0;
                updater.isDowning = false;
                updater.cancelled = true;
                updater.downByMobileNet = false;
                updater.install(updater.downFile);
                break;
            case 2:
                updater.downSize = 0;
                updater.isDowning = false;
                updater.cancelled = true;
                updater.downByMobileNet = false;
                ToastUtil.showToast("下载已取消");
                updater.mNotificationManager.cancel(0);
                break;
            case 3:
                updater.createNotification(2);
                break;
            case 100:
                ToastUtil.showToast("正在下载Shoply用户端...");
                break;
            default:
                break;
        }
    }
}
