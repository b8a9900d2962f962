/*
 * Sets or resets the payment password in three steps that share state. parsePayInfo picks
 * authCode_type from the status reply. sendAuthCode starts a 90-second PswCountDownTimer and
 * requests an SMS code. checkAuthCode validates the form and the code before savePsw is called.
 * isSending blocks repeat sends until the timer finishes or a send fails, and isGetCode, set by
 * PswAuthCodeListener after a successful send, gates checkAuthCode. The SMSReceiver registered in
 * initView gets a SmsCodeReceiverListener and is unregistered in onDestroy, where the timer is
 * also cancelled.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.ValidateUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets or changes the payment password: asks ServerUrls.PayPsw_Info_Url whether one is set, sends
 * an SMS code (type 5 to set one, 4 to reset it), checks the code with ServerUrls.ValidateCode and
 * then saves the new password with ServerUrls.SavePayPsw_Url.
 */
public class PswManager_Activity extends AutoLayoutActivity implements View.OnClickListener {
    EditText et_authCode;
    private EditText et_mobileMember, et_psw, et_psw2;
    /**
     * Package-visible because PswCountDownTimer relabels and locks it on each tick.
     */
    TextView tv_sendAuthCode;
    private TextView tv_pswStatus;
    private Button btn_savePsw;
    /**
     * Created anew for every accepted send; the send-code listeners finish and cancel it when
     * sending fails.
     */
    PswCountDownTimer countDownTimer;
    /**
     * True from a send until the timer finishes, so taps during the countdown are ignored.
     */
    boolean isSending = false;
    /**
     * Set only by a successful send reply and never cleared here, so one successful send allows
     * any later check.
     */
    boolean isGetCode = false;
    /** SMS code type: 5 sets a first payment password, 4 resets one. */
    private int authCode_type = 5;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private SMSReceiver smsReceiver = new SMSReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_manager_activity);
        getSupportActionBar().hide();
        // parsePayInfo writes tv_pswStatus and btn_savePsw, so the views are looked up before the
        // status request goes out.
        initView();
        PayPswInfoData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付密码管理");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_pswStatus = (TextView) findViewById(R.id.tv_pswStatus);
        et_mobileMember = (EditText) findViewById(R.id.et_mobileMember);
        et_authCode = (EditText) findViewById(R.id.et_authCode);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_psw2 = (EditText) findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) findViewById(R.id.btn_savePsw);
        btn_savePsw.setOnClickListener(this);
        String mobile = UserUtil.getMobile(this);
        // A known member mobile is filled in and locked, so the code goes to the account's own
        // number; an empty one leaves the field editable.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new SmsCodeReceiverListener(this));
    }

    /** Asks whether the member has a payment password. */
    private void PayPswInfoData() {
        // The token is formatted into the URL rather than sent in a body.
        String url = String.format(ServerUrls.PayPsw_Info_Url, UserUtil.getToken(this));
        MyApplication.getmQueue().add(new StringRequest(url, new PswSatusResponseListener(this),
                new NetworkErrorListener(this)));
    }

    /** Shows whether a payment password is set and picks the SMS code type to match. */
    final void parsePayInfo(String json) {
        try {
            // Needs a "res" object with "hasPayPassword"; if either is missing, the JSONException
            // is only logged and the type and labels keep their earlier values, type 5 at start.
            JSONObject res = new JSONObject(json).getJSONObject("res");
            // Only the string "0" means no password; any other value counts as set and switches to
            // reset codes.
            if ("0".equals(res.getString("hasPayPassword"))) {
                authCode_type = 5;
                tv_pswStatus.setText("您还未设置支付密码");
                btn_savePsw.setText("保存");
            } else {
                authCode_type = 4;
                tv_pswStatus.setText("您已设置支付密码，可在此重设");
                btn_savePsw.setText("保存修改");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendAuthCode() {
        if (isSending) {
            return;
        }
        String phone = et_mobileMember.getText().toString().trim();
        if (ValidateUtil.isMobileNO(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else {
            isSending = true;
            // The timer starts before the request, so the button locks at once;
            // PswAuthCodeListener and PswAuthCodeErrorListener end it early when sending fails.
            countDownTimer = new PswCountDownTimer(this, 90000, 1000);
            countDownTimer.start();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mobile", phone);
            // The same authCode_type is sent again when the code is checked, so the type must not
            // change between the two requests.
            map.put("type", authCode_type);
            MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl,
                    new JSONObject(map), new PswAuthCodeListener(this), new PswAuthCodeErrorListener(this)));
        }
    }

    /** Checks the typed fields, then the SMS code; SavePswResponseListener saves on "00". */
    private void checkAuthCode() {
        String mobile = et_mobileMember.getText().toString().trim();
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        // Checks run in this order and stop at the first failure; e.g. a five-character password
        // passes the empty check but fails the minimum of 6.
        if (!isGetCode) {
            ToastUtil.showToast("请先获取验证码");
        } else if ("".equals(authCode)) {
            ToastUtil.showToast("请输入手机接收到的验证码");
        } else if ("".equals(psw) || "".equals(psw2)) {
            ToastUtil.showToast("密码不能为空");
        } else if (psw.length() < 6) {
            ToastUtil.showToast("密码最少设置6位");
        } else if (!psw.equals(psw2)) {
            ToastUtil.showToast("两次密码不一样哦!");
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            // The mobile is read from the field again, not taken from the send request.
            map.put("mobile", mobile);
            map.put("code", authCode);
            map.put("type", authCode_type);
            MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode,
                    new JSONObject(map), new SavePswResponseListener(this, psw), new NetworkErrorListener(this)));
        }
    }

    /** Saves the new payment password. */
    final void savePsw(String psw) {
        // Both the token and the new password are formatted into the URL.
        String url = String.format(ServerUrls.SavePayPsw_Url, UserUtil.getToken(this), psw);
        MyApplication.getmQueue().add(new StringRequest(url, new PswResultInfoListener(this),
                new NetworkErrorListener(this)));
    }

    /** Shows the save reply's message; a saved password closes the screen. */
    final void parseSaveResultInfo(String json) {
        // The message is shown for success and failure alike; only status 0 closes the screen.
        ToastUtil.showToast(ResponseParser.parseMes(json));
        if (ResponseParser.parseSatus(json) == 0) {
            finish();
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
            case R.id.btn_savePsw:
                checkAuthCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null if no code was ever sent.
        if (countDownTimer != null) {
            // Cancelling stops ticks that would otherwise keep writing to this activity's views
            // after it is destroyed.
            countDownTimer.cancel();
        }
        // Pairs with the registration in initView.
        unregisterReceiver(smsReceiver);
    }
}
