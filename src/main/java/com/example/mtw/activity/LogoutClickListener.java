/*
 * Confirm handler for SettingActivity's logout dialog. After UserUtil.loginOut it shows a toast
 * and starts MainActivity with the extra type set to 1; SettingActivity itself is not finished
 * here.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

/**
 * SettingActivity的退出登录点击监听器
 *
 */
class LogoutClickListener implements DialogInterface.OnClickListener{
    private final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserUtil.loginOut();
        ToastUtil.showToast("退出成功");
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("type", 1));
    }
}
