/*
 * Passes the member's getPhone number to Activity_VIP_Center.takePhone, then dismisses
 * customDialog and nulls the field; VipTelClickListener does the same with getTel.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class VipPhoneClickListener implements android.view.View.OnClickListener {

    private final com.example.mtw.myStore.bean.VipCenterBean list;
    private final Activity_VIP_Center vip;

    VipPhoneClickListener(Activity_VIP_Center vipActivity, com.example.mtw.myStore.bean.VipCenterBean vipBean) {
        vip = vipActivity;
        list = vipBean;
    }

    @Override
    public void onClick(View v) {
        vip.takePhone(list.getPhone());
        vip.customDialog.dismiss();
        vip.customDialog = null;
    }
}
