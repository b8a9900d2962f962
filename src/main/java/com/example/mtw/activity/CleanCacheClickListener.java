/*
 * Confirm handler for SettingActivity's clear-cache dialog. It calls cleanCache only when
 * PermissionHelper.needPermission for READ_EXTERNAL_STORAGE with code 4 returns false; otherwise
 * nothing is cleared on this click.
 */
package com.example.mtw.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.example.mtw.common.PermissionHelper;

/**
 * SettingActivity的清除缓存点击监听器
 *
 */
class CleanCacheClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CleanCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!PermissionHelper.needPermission(activity, 4, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            activity.cleanCache();
        }
    }
}
