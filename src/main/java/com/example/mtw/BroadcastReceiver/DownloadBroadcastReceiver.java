package com.example.mtw.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.mtw.MyApplication;
import com.example.mtw.upgrade.ApkUpdater;

/**
 * Receives a tap on the update download notification (extra "type" 1): pauses a running download,
 * or goes on with a paused one.
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("type", 0) != 1) {
            return;
        }
        ApkUpdater updater = MyApplication.getDownloadService();
        if (updater.isPaused()) {
            updater.start();
        } else {
            updater.pause();
        }
    }
}
