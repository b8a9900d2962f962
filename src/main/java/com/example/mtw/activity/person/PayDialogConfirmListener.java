package com.example.mtw.activity.person;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.wechat_pay.MessageDigestUtils;

/**
 * Confirms the payment password: creates the payment's serial number with the password's
 * upper-case digest, the pay way (2 WeChat, 1 Alipay for the rest, 3 balance only) and the amount.
 */
class PayDialogConfirmListener implements View.OnClickListener {
    final OrderZhiFu_Activity activity;
    final EditText et_DialogPsw;
    final CustomDialog dialog;
    final String payType;
    final String money;

    PayDialogConfirmListener(OrderZhiFu_Activity activity, EditText et_DialogPsw, CustomDialog dialog, String payType, String money) {
        this.activity = activity;
        this.et_DialogPsw = et_DialogPsw;
        this.dialog = dialog;
        this.payType = payType;
        this.money = money;
    }

    @Override
    public void onClick(View v) {
        String psw = et_DialogPsw.getText().toString().trim();
        if ("".equals(psw)) {
            ToastUtil.showToast("支付密码不能为空");
            return;
        }
        dialog.dismiss();
        String payWay = "ab".equals(payType) ? "2" : "ac".equals(payType) ? "1" : "3";
        activity.createSerialNumber(MessageDigestUtils.getMessageDigest(psw.getBytes()).toUpperCase(), payWay, payType, money);
    }
}
