/*
 * Reads the password-check reply and picks the next step from its status string. "0" calls the
 * activity's createLiushuiNumber with the payment choices stored in the confirm listener, and "99"
 * shows a server-busy toast. Any other status opens a wrong-password dialog that offers
 * forgot-password and retry buttons.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.widget.Button;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验支付密码请求返回后回调
 */
class PasswordVerifyResponseListener implements r<String> {
    final PasswordDialogConfirmListener passwordDialogConfirmListener;

    PasswordVerifyResponseListener(PasswordDialogConfirmListener passwordDialogConfirmListener) {
        this.passwordDialogConfirmListener = passwordDialogConfirmListener;
    }

    @Override
    public void onResponse(Object o, String s) {
        try {
            JSONObject jsResult = new JSONObject(s);
            // getString throws when status is missing, and a non-JSON body throws in the
            // constructor. Both end in the catch, which only prints, so the user sees nothing.
            String status = jsResult.getString("status");
            if ("0".equals(status)) {
                passwordDialogConfirmListener.activity.createLiushuiNumber(passwordDialogConfirmListener.payWay, passwordDialogConfirmListener.type, passwordDialogConfirmListener.money);
            } else if ("99".equals(status)) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(passwordDialogConfirmListener.activity);
                AlertDialog dialog = builder.create();
                dialog.setMessage("支付密码错误");
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "忘记支付密码", new ForgetPasswordClickListener(this));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "重试", new RetryPasswordClickListener(this));
                dialog.show();
                // The buttons are fetched after show() because AlertDialog.getButton returns null
                // before the dialog's views exist.
                Button btn_yes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btn_no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn_no.setTextColor(passwordDialogConfirmListener.activity.getResources().getColor(R.color.colorPrimary));
                btn_yes.setTextColor(passwordDialogConfirmListener.activity.getResources().getColor(R.color.colorPrimary));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
