/*
 * Confirm button of the pay password dialog. An empty trimmed password shows a toast and leaves
 * the dialog open. Otherwise it closes the dialog, digests the password bytes with
 * MessageDigestUtils, and passes the upper-cased digest and the stored payment values to
 * downFukuanData.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.wechat_pay.MessageDigestUtils;

class PasswordConfirmListener implements View.OnClickListener {
    private final Settlement_Order_Activity activity;
    private final EditText et_DialogPsw;
    private final CustomDialog dialog;
    /**
     * Moneytype, jine, mes and yingkouYue are captured when the dialog is built and forwarded
     * unchanged to downFukuanData.
     */
    private final String Moneytype;
    private final String jine;
    private final String mes;
    private final String yingkouYue;

    PasswordConfirmListener(Settlement_Order_Activity activity, EditText et_DialogPsw, CustomDialog dialog, String Moneytype, String jine, String mes, String yingkouYue) {
        this.activity = activity;
        this.et_DialogPsw = et_DialogPsw;
        this.dialog = dialog;
        this.Moneytype = Moneytype;
        this.jine = jine;
        this.mes = mes;
        this.yingkouYue = yingkouYue;
    }

    @Override
    public void onClick(View v) {
        String password = et_DialogPsw.getText().toString().trim();
        if ("".equals(password)) {
            activity.MToast("支付密码不能为空");
        } else {
            dialog.dismiss();
            // getBytes uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII input.
            password = MessageDigestUtils.getMessageDigest(password.getBytes());
            // Only source 0 sends the request; for any other source the dialog closes and nothing
            // is sent.
            if (activity.source == 0) {
                activity.downFukuanData(password.toUpperCase(), Moneytype, jine, mes, yingkouYue);
            }
        }
    }
}
