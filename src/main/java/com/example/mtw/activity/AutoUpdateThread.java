/*
 * Background check started when auto update is switched on. It starts the download service only
 * when no download is running, the network is Wi-Fi, and isNewVersion returns 0, the code that
 * UpdateCheckHandler treats as a new version.
 */
package com.example.mtw.activity;

import android.Manifest;

import com.example.mtw.MyApplication;
import com.example.mtw.common.NetworkUtil;
import com.example.mtw.common.PermissionHelper;

/**
 * SettingActivity的自动更新方法线程
 *
 */
class AutoUpdateThread extends Thread{
    private final AutoUpdateSwitchListener listener;

    AutoUpdateThread(AutoUpdateSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!MyApplication.getDownloadService().isDowning() && NetworkUtil.isWifi(listener.activity) && ((MyApplication.getDownloadService().isNewVersion()) == 0)) {
            // When start returns false, PermissionHelper.needPermission is called for
            // WRITE_EXTERNAL_STORAGE with code 1, the same call that UpdateConfirmListener makes.
            if (!MyApplication.getDownloadService().start()) {
                PermissionHelper.needPermission(listener.activity,
                        1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }
}
