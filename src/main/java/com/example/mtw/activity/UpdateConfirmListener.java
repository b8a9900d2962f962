/*
 * Confirm button of the new-version dialog. When PermissionHelper.needPermission for
 * WRITE_EXTERNAL_STORAGE with code 1 returns false, it starts the download service and then calls
 * listenProgress; the return value of start is not checked here.
 */
package com.example.mtw.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.example.mtw.MyApplication;
import com.example.mtw.common.PermissionHelper;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private final UpdateCheckHandler handler;

    UpdateConfirmListener(UpdateCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!PermissionHelper.needPermission(handler.activity, 1,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MyApplication.getDownloadService().start();
            handler.activity.listenProgress();
        }
    }
}
