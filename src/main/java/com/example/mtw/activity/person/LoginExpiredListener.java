/*
 * Runs when the user confirms the login-expired dialog that ZhongJiangRecordListener shows. It
 * first clears the login with UserUtil.loginOut, then opens MainActivity with a type extra of 1,
 * using the record screen as the context.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.customview.dialog.PositiveClickListener;
import com.example.mtw.common.UserUtil;

/**
 * 提示框弹框的回调
 */
class LoginExpiredListener implements PositiveClickListener {

    private final ZhongJiangRecordListener zhongJiangRecordListener;

    LoginExpiredListener(ZhongJiangRecordListener zhongJiangRecordListener) {
        this.zhongJiangRecordListener = zhongJiangRecordListener;
    }

    @Override
    public void onPositiveClick() {
        UserUtil.loginOut();
        zhongJiangRecordListener.activity.startActivity(new Intent(zhongJiangRecordListener.activity, MainActivity.class).putExtra("type", 1));
    }
}
