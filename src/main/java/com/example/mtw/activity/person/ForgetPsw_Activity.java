/*
 * Runs the forgot-password flow across helper classes that share this activity's package-private
 * fields. The send-code tap starts a 90-second ForgetPswCountDownTimer and posts the mobile number
 * with type 7. ForgetPswCodeListener sets isGetCode on a "00" reply; on failure either code
 * listener stops the timer, and the timer's onFinish clears isSending. The reset tap needs
 * isGetCode, a code and two matching passwords of at least six characters before it shows
 * waitingDialog and posts the code for checking. The SMSReceiver registered in initView is
 * unregistered in onDestroy.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.ValidateUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets a forgotten login password: sends an SMS code to the member's mobile (type 7), checks
 * the typed code with ServerUrls.ValidateCode and, once it is accepted, posts the new password to
 * ServerUrls.FindLoginPsw_Url (ForgetPswResponseListener). Opened from the login screen.
 */
public class ForgetPsw_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /** SMS code type for changing the login password. */
    private static final int AUTH_CODE_TYPE = 7;

    EditText et_authCode;
    private EditText et_mobileMember, et_psw, et_psw2;
    TextView tv_sendAuthCode;
    LoadingDialog waitingDialog;
    /**
     * Rebuilt on every accepted send tap; the code listeners call onFinish and then cancel on it,
     * so a failed send frees the button at once.
     */
    ForgetPswCountDownTimer countDownTimer;
    /**
     * Blocks repeat send taps from the tap until ForgetPswCountDownTimer.onFinish resets it, at
     * the 90 s end or after a failed send.
     */
    boolean isSending = false;
    /**
     * Set only by ForgetPswCodeListener on a "00" reply and never reset in the shown code, so one
     * successful send lets the member try a reset again and again.
     */
    boolean isGetCode = false;
    private SMSReceiver smsReceiver = new SMSReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_psw_activity);
        getSupportActionBar().hide();
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        findViewById(R.id.iv_back).setOnClickListener(this);
        et_mobileMember = (EditText) findViewById(R.id.et_mobileMember);
        et_authCode = (EditText) findViewById(R.id.et_authCode);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_psw2 = (EditText) findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        findViewById(R.id.btn_resetPsw).setOnClickListener(this);
        // The receiver is registered here and unregistered in onDestroy, so AuthCodeReceiver hears
        // messages only while this screen lives.
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new AuthCodeReceiver(this));
        waitingDialog = new LoadingDialog(this);
    }

    /**
     * Package-private so the helper listeners can show a toast through the activity.
     */
    final void Toast(String content) {
        ToastUtil.showToast(content);
    }

    private void sendAuthCode() {
        // A tap during a running countdown does nothing.
        if (isSending) {
            return;
        }
        String phone = et_mobileMember.getText().toString().trim();
        if (ValidateUtil.isMobileNO(phone)) {
            Toast("请输入正确手机号");
        } else {
            isSending = true;
            // 90000 ms in 1000 ms ticks; onTick shows (remaining - 1) / 1000, so 90000 ms left
            // reads 已发送:89s.
            countDownTimer = new ForgetPswCountDownTimer(this, 90000, 1000);
            countDownTimer.start();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", phone);
            params.put("type", AUTH_CODE_TYPE);
            MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl,
                    new JSONObject(params), new ForgetPswCodeListener(this), new ForgetPswCodeErrorListener(this)));
        }
    }

    private void resetPsw() {
        String phone = et_mobileMember.getText().toString().trim();
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        // Checks run in order and only the first failure is shown; the length is taken after trim,
        // so "  12345 " counts as 5 and is refused.
        if (!isGetCode) {
            Toast("请先获取验证码");
        } else if ("".equals(authCode)) {
            Toast("请输入手机接收到的验证码");
        } else if ("".equals(psw) || "".equals(psw2)) {
            Toast("密码不能为空");
        } else if (psw.length() < 6) {
            Toast("密码最少设置6位");
        } else if (!psw.equals(psw2)) {
            Toast("两次密码不一样哦!");
        } else {
            waitingDialog.show();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", phone);
            params.put("code", authCode);
            params.put("type", AUTH_CODE_TYPE);
            // Only mobile, code and type are sent here; the phone and new password go to
            // ForgetPswResponseListener, and NetworkErrorListener gets waitingDialog too.
            MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode,
                    new JSONObject(params), new ForgetPswResponseListener(this, phone, psw),
                    new NetworkErrorListener(this, waitingDialog)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendAuthCode:
                sendAuthCode();
                break;
            case R.id.btn_resetPsw:
                resetPsw();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first send tap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unregisterReceiver(smsReceiver);
    }
}
