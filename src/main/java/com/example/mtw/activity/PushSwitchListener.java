/*
 * Reacts to SettingActivity's push switch. It stores the inverse of isChecked in isNotifacation
 * and saves the config. It then stops JPush and shows a toast when the flag is false, or resumes
 * JPush when the flag is true.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

import com.example.mtw.common.ToastUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * SettingActivity的推送开关点击监听器
 *
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    PushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If the flag already equals !isChecked, the method returns before saving or calling
        // JPush, so repeated callbacks with the same state do nothing.
        if (activity.isNotifacation != !isChecked) {
            activity.isNotifacation = !isChecked;
            activity.savaCofig();
        } else {
            return;
        }
        if (!activity.isNotifacation) {
            JPushInterface.stopPush(activity);
            ToastUtil.showToast("消息推送已关闭");
        } else {
            JPushInterface.resumePush(activity);
        }
    }
}
