/*
 * Reacts to the auto-update switch in SettingActivity. It stores the inverse of isChecked in
 * isAutoUpate and saves the config, then either shows an "off" toast or starts an
 * AutoUpdateThread.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

import com.example.mtw.common.ToastUtil;

/**
 * SettingActivity的自动更新开关点击监听器
 *
 */
class AutoUpdateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Package-visible because AutoUpdateThread reads the activity through this listener.
     */
    final SettingActivity activity;

    AutoUpdateSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If the stored flag already equals !isChecked, the method returns before saving, so a
        // repeated callback with the same state saves nothing and starts no thread.
        if (activity.isAutoUpate != !isChecked) {
            activity.isAutoUpate = !isChecked;
            activity.savaCofig();
        } else {
            return;
        }
        if (!activity.isAutoUpate)
            ToastUtil.showToast("自动更新已关闭");
        else {
            new AutoUpdateThread(this).start();
        }
    }
}
