/*
 * Confirm handler that reads the service_phone string resource into SettingActivity.number and
 * passes it to PhoneUtil.Call; number is overwritten on each click.
 */
package com.example.mtw.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.example.mtw.R;
import com.example.mtw.common.PhoneUtil;

/**
 * SettingActivity的客服电话拨打监听器
 *
 */
class ServicePhoneCallListener implements DialogInterface.OnClickListener{
    private final SettingActivity activity;

    ServicePhoneCallListener(SettingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.number = activity.getResources().getString(R.string.service_phone);
        PhoneUtil.Call(activity.number);
    }
}
