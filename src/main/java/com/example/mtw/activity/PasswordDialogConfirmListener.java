/*
 * Checks the payment password typed into a dialog before paying. An empty entry only shows a
 * toast. Otherwise the trimmed text is digested and sent in a PayPasswordRequest, whose reply
 * PasswordVerifyResponseListener handles. payWay, type and money are held here so that listener
 * can pass them to createLiushuiNumber once the password is accepted.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.mtw.MyApplication;
import com.example.mtw.common.DefaultErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.wechat_pay.MessageDigestUtils;

/**
 * 输入支付密码之后，点确认事件处理
 */
class PasswordDialogConfirmListener implements DialogInterface.OnClickListener {
    final FukuanSettle_Activity activity;
    final EditText editText;
    final String payWay;
    final String type;
    final String money;

    PasswordDialogConfirmListener(FukuanSettle_Activity activity, EditText editText, String payWay, String type, String money) {
        this.activity = activity;
        this.editText = editText;
        this.payWay = payWay;
        this.type = type;
        this.money = money;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String psw = editText.getText().toString().trim();
        if ("".equals(psw)) {
            ToastUtil.showToast("支付密码不能为空");
        } else {
            // psw.getBytes() uses the platform default charset. The digest is uppercased later,
            // inside PayPasswordRequest.getParams.
            String digestPsw = MessageDigestUtils.getMessageDigest(psw.getBytes());
            PayPasswordRequest request = new PayPasswordRequest(this, 1, ServerUrls.VerificationPayPassword, new PasswordVerifyResponseListener(this), new DefaultErrorListener(activity), digestPsw);
            MyApplication.getmQueue().add(request);
        }
    }
}
