/*
 * Handles error codes on the updater's thread: codes 0 and 1 reset the shared flags, remove the
 * download notification and show a toast. Every message then forwards message 2 to the progress
 * handler.
 */
package com.example.mtw.upgrade;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.common.ToastUtil;

class UpdateErrorHandler extends Handler
{
    final ApkUpdater updater;

    UpdateErrorHandler(ApkUpdater ApkUpdater)
    {
        updater = ApkUpdater;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what) {
            case 0:
                updater.isDowning = false;
                updater.cancelled = true;
                updater.downByMobileNet = false;
                updater.mNotificationManager.cancel(0);
                ToastUtil.showToast("服务器连接失败，请稍后再试！");
                break;
            case 1:
                updater.isDowning = false;
                updater.cancelled = true;
                updater.downByMobileNet = false;
                updater.mNotificationManager.cancel(0);
                ToastUtil.showToast("服务器端文件不存在，下载失败！");
                break;
        }
        // This runs for any code, so the cancel toast follows the error toast.
        updater.handler.sendEmptyMessage(2);
    }
}
