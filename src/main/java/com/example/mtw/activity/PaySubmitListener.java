/*
 * Acts on the reply to a payment submission according to its mes text and the payment type
 * captured at construction. A wrong password opens a dialog whose buttons go to
 * ForgetPasswordClickListener2 and RetryPasswordClickListener2. Success or a sufficient balance
 * opens Settlement_Result_Activity and closes this screen. For the combined types "ab" and "ac", a
 * negative amount leads to a new serial-number request. The mes checks run in order and the first
 * match wins, so an insufficient balance with "ab" or "ac" reaches the combined branch.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付提交成功的监听器
 */
class PaySubmitListener implements r<String> {

    private final  String type;
    private final  String jine;
    private final  String yingKou_yue;
    /**
     * Left package-visible so the dialog button listeners can reach the activity through this
     * listener.
     */
    final  Settlement_Order_Activity activity;

    PaySubmitListener(Settlement_Order_Activity activity, String type, String jine, String yingKou_yue) {
        this.activity = activity;
        this.type = type;
        this.jine = jine;
        this.yingKou_yue = yingKou_yue;
    }

    @Override
    public void onResponse(Object o, String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            // getJSONObject and getString throw when res or mes is missing, which skips every
            // branch below and only prints the stack trace.
            JSONObject data = jsonObject.getJSONObject("res");
            String mes = jsonObject.getString("mes");
            if ("支付密码不正确".equals(mes)) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();

                dialog.setMessage("支付密码错误");

                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "忘记支付密码", new ForgetPasswordClickListener2(PaySubmitListener.this));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "重试", new RetryPasswordClickListener2(PaySubmitListener.this));
                dialog.show();

                // getButton is called after show because the dialog's buttons exist only once it
                // is shown; before that it returns null.
                Button button3 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button1.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                button3.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else if ("支付成功".equals(mes)) {
                Intent intent = new Intent(activity, Settlement_Result_Activity.class);
                activity.startActivity(intent);
                activity.finish();
            } else if ("余额不足".equals(mes) && "a".equals(type)) {
                activity.MToast(mes);
            } else if ("余额充足".equals(mes)) {
                Intent intent = new Intent(activity, Settlement_Result_Activity.class);
                activity.startActivity(intent);

                activity.finish();
            } else if ("ab".equals(type) || "ac".equals(type)) {
                // Only a negative amount continues: the leading minus and the last two characters
                // are dropped. The checked radio button then picks "2" for WeChat or "1" for
                // Alipay, and nothing is sent if neither is checked.
                if (jine.startsWith("-")) {
                    if (activity.rb_weixinPay.isChecked())
                        activity.createSerialNumber("2", type, jine.substring(1, jine.length() - 2), yingKou_yue);
                    else if (activity.rb_aliPay.isChecked()) {
                        activity.createSerialNumber("1", type, jine.substring(1, jine.length() - 2), yingKou_yue);
                    }

                }
            } else {
                ToastUtil.showToast(mes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
