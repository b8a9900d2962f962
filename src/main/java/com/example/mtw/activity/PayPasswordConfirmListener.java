/*
 * Confirms the password typed into a custom dialog. An empty entry leaves the dialog open and
 * shows a toast. Otherwise the dialog closes and the password is digested. yuePay is called with
 * the uppercased digest and money only when activity.source is 1.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.wechat_pay.MessageDigestUtils;

/**
 * 输入支付密码，点击确认按钮事件逻辑处理
 */
class PayPasswordConfirmListener implements android.view.View.OnClickListener {
    final FukuanSettle_Activity activity;
    final EditText et_DialogPsw;
    final CustomDialog dialog;
    final String money;

    PayPasswordConfirmListener(FukuanSettle_Activity activity, EditText et_DialogPsw, CustomDialog dialog, String money) {
        this.activity = activity;
        this.et_DialogPsw = et_DialogPsw;
        this.dialog = dialog;
        this.money = money;
    }

    @Override
    public void onClick(View view) {
        String psw = et_DialogPsw.getText().toString().trim();
        if ("".equals(psw)) {
            ToastUtil.showToast("支付密码不能为空");
        } else {
            dialog.dismiss();
            String digestPsw = MessageDigestUtils.getMessageDigest(psw.getBytes());
            // For any other source the dialog still closes, but nothing is sent.
            if (activity.source == 1) {
                activity.yuePay(digestPsw.toUpperCase(), money);
            }
        }
    }
}
