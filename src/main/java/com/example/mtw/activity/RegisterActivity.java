/*
 * Runs a phone-number sign-up and password-reset screen: the user requests an SMS code, only a
 * server answer of "00" unlocks the code-validation request, and the validation result leads to
 * storing a token and moving on or to binding a third-party login. parseJson and parseJsonAndSave
 * take server responses but are not called within this class; each request's listener is handed
 * this activity instead. The flags isGetCode and isSending, the countdown timer and the launch
 * extras read in onCreate form the shared state. The next button does nothing until a code request
 * has been answered with "00".
 */
package com.example.mtw.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.ValidateUtil;
import com.example.mtw.customview.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 *
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    Button btn_register_next;
    EditText et_authCode, et_psw;
    private EditText et_mobileMember, et_tuijianCode, et_psw2;
    LoadingDialog waitingDialog;
    TextView tv_sendAuthCode;
    /**
     * Null until the first send-code click, which replaces it with a new timer on every click;
     * onDestroy checks for null.
     */
    AuthCodeCountDownTimer2 countDownTimer;
    private String resCode = "";
    private InputMethodManager manager;
    /**
     * Set to true in sendAuthCode just before the request goes out; while true, further send-code
     * clicks send nothing.
     */
    boolean isSending = false;
    /**
     * Set only in parseJson on code "00"; both CheckAuthCode overloads do nothing while it is
     * false.
     */
    private boolean isGetCode = false;

    /**
     * Registered in initView and unregistered in onDestroy, so each activity instance owns one
     * registration.
     */
    private SMSReceiver smsReceiver = new SMSReceiver();
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private String token = "";
    private int type = 1;
    private String openid = "";
    /**
     * Chooses the branch in parseJsonAndSave: 0 stores the token from the response, 1 saves the
     * third-party identity and binds, any other value only shows the message.
     */
    private int souceLogin = 0;
    private int source;
    /**
     * Selects registration (0) or password update (any other value) in onClick, and with it the
     * code type sent.
     */
    int op = 0;
    private int authCodeType = 1;//验证码类型 1-注册 7-修改密码
    private int ThirdType = 0;

    /**
     * Registration path: posts mobile, code and code type, and hands the password and referral
     * code to RegisterCodeListener so the next step can use them after the code is accepted.
     */
    private void CheckAuthCode(String password) {
        if (isGetCode) {
            String mobile = et_mobileMember.getText().toString().trim();
            //检验验证码是否合法有效
            String code = et_authCode.getText().toString().trim();
            String tuijianCode = et_tuijianCode.getText().toString().trim();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", mobile);
            params.put("code", code);
            params.put("type", authCodeType);
            JSONObject jsonObject = new JSONObject(params);
            JsonObjectRequest codeRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, jsonObject,
                    new RegisterCodeListener(this, mobile, password, tuijianCode), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(codeRequest);
        }
    }

    /**
     * Password-update path: same validation request, but it shows the waiting dialog and passes
     * mobile and new password to RegisterCheckListener.
     */
    private void CheckAuthCode(String mobile, String code, String pwd) {
        if (isGetCode) {
            waitingDialog.show();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", mobile);
            params.put("code", code);
            params.put("type", authCodeType);
            JSONObject jsonObject = new JSONObject(params);
            JsonObjectRequest CheckCode = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, jsonObject,
                    new RegisterCheckListener(this, mobile, pwd), new RegisterErrorListener(this));
            MyApplication.getmQueue().add(CheckCode);
        }
    }

    /**
     * Posts the typed number, untrimmed, to the member lookup; it receives an Editable, which fits
     * a text-change callback.
     */
    final void GetByMobile(Editable s) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", s.toString());
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest query_member_request = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetByMobile, jsonObject,
                new StoreStatusResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(query_member_request);
    }

    final void Toast(String content) {
        ToastUtil.showToast(content);
    }

    /**
     * Binds the third-party openid to the typed phone and password; ThirdType is sent as a string
     * because the parameter map holds only strings.
     */
    final void bindLogin() {
        String phoneNum = et_mobileMember.getText().toString().trim();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openid);
        params.put("mobile", phoneNum);
        params.put("password", et_psw.getText().toString().trim());
        params.put("type", ThirdType + "");
        JSONObject json = new JSONObject(params);
        JsonObjectRequest bindRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.BindThirdLogin, json,
                new RegisterCheckResponseListener(this, phoneNum), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(bindRequest);
    }

    private void initView() {
        // Both navigation icons are hidden, leaving the screen's own buttons as the way forward.
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("注册一指淘");
        btn_register_next = (Button) findViewById(R.id.btn_register_next);
        btn_register_next.setOnClickListener(this);
        et_mobileMember = (EditText) findViewById(R.id.et_mobileMember);
        et_authCode = (EditText) findViewById(R.id.et_authCode);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_psw2 = (EditText) findViewById(R.id.et_psw2);
        et_tuijianCode = (EditText) findViewById(R.id.et_tuijianCode);
        tv_sendAuthCode = (TextView) findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        //注册短信监听
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new SmsCodeListener(this));
        waitingDialog = new LoadingDialog(this);
    }

    /**
     * Only "00" marks the code as requested; "01", "02", "03" and any other code all run the
     * timer's finish step at once, cancel its remaining ticks and show the server's msg.
     */
    final void parseJson(JSONObject jsonObject) {
        String msg = jsonObject.optString("msg");
        String code = jsonObject.optString("code");
        if (code.equals("01")) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            Toast(msg);
        } else if (code.equals("02")) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            Toast(msg);
        } else if (code.equals("03")) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            Toast(msg);
        } else if (code.equals("00")) {
            isGetCode = true;
        } else {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            Toast(msg);
        }
    }

    /**
     * phoneNum and password arrive from the caller; password is not stored, the saved password is
     * set to an empty string.
     */
    final void parseJsonAndSave(String response, String phoneNum, String password) {
        if (souceLogin == 0) {
            // parseSatus returning 0 selects the success branch, where the token is read from
            // res.token; a missing key throws JSONException, which is only printed.
            if (ResponseParser.parseSatus(response) == 0) {
                try {
                    JSONObject res = new JSONObject(response);
                    String token = res.getJSONObject("res").getString("token");
                    SharedPreferences userSetting = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = userSetting.edit();
                    editor.putString("token", token);
                    editor.putString("username", phoneNum);
                    editor.putString("password", "");
                    editor.commit();
                    // finish() only schedules the close, so the bind request or the next activity
                    // below still starts.
                    finish();
                    // With source 3 the account is bound to the third-party login instead of
                    // opening CompleteInfoActivity.
                    if (source == 3) {
                        bindLogin();
                    } else {
                        startActivity(new Intent(this, CompleteInfoActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Failure text is read from the "mes" key; optString yields an empty string
                    // when it is absent.
                    Toast(jsonObject.optString("mes"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (souceLogin == 1) {
            // Saves the identity taken from the launch extras without inspecting the response,
            // then binds.
            UserUtil.saveInfo(this, openid, type, token, "");
            bindLogin();
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                Toast(jsonObject.optString("mes"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendAuthCode:
                // 90000 ms with 1000 ms ticks gives a 90-tick, one-second countdown.
                countDownTimer = new AuthCodeCountDownTimer2(this, 90000, 1000);
                if (op == 0) {
                    authCodeType = 1;
                } else {
                    authCodeType = 7;
                }
                sendAuthCode();
                break;
            case R.id.btn_register_next:
                if (op == 0) {
                    register();
                } else {
                    updatePsw();
                }
                break;
        }
    }

    private void register() {
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();
        // The non-short-circuit | evaluates both emptiness checks; either empty field shows the
        // same toast.
        if ("".equals(psw) | "".equals(psw2)) {
            Toast("密码不能为空");
        } else {
            // Example: "abc12" has 5 characters and is rejected; "abc123" passes to the match
            // check.
            if (psw.length() < 6) {
                ToastUtil.showToast("密码最少设置6位");
            } else if (psw.equals(psw2) != true) {
                Toast("两次密码不一样哦!");
            } else {
                // Sends only if a code has been requested; the server then decides whether the
                // code is valid.
                CheckAuthCode(psw);
            }
        }
    }

    private void sendAuthCode() {
        // The timer starts and isSending is set before the request is queued, so a second tap
        // during the request is ignored.
        if (!isSending) {
            String phone = et_mobileMember.getText().toString().trim();
            // The request goes out only when ValidateUtil.isMobileNO returns false; a true result
            // shows the toast and nothing is sent.
            if (ValidateUtil.isMobileNO(phone)) {
                Toast("请输入正确手机号");
            } else {
                countDownTimer.start();
                isSending = true;
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("mobile", phone);
                params.put("type", authCodeType);
                JSONObject parameter = new JSONObject(params);
                JsonObjectRequest codeRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl, parameter, new RegisterResponseListener(this), new RegisterErrorListener2(this));
                MyApplication.addRequestQueue(codeRequest);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        getSupportActionBar().hide();
        // initView must run first because the text watcher below is attached to a field it
        // assigns.
        initView();
        // getStringExtra returns null when the extra is absent, so token and openid can become
        // null here.
        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 1);
        openid = getIntent().getStringExtra("openid");
        souceLogin = getIntent().getIntExtra("souceLogin", 0);
        source = getIntent().getIntExtra("source", 0);
        ThirdType = getIntent().getIntExtra("ThirdType", 0);
        // The number lookup watcher is attached only for the souceLogin 1 flow.
        if (souceLogin == 1) {
            et_mobileMember.addTextChangedListener(new MobileTextWatcher(this));
        }
    }

    private void updatePsw() {
        String phone = et_mobileMember.getText().toString().trim();
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        // This length check runs first, so an empty password gets the six-character toast rather
        // than the empty-password one.
        if (psw.length() < 6) {
            Toast("密码最少设置6位");
        } else {
            String psw2 = et_psw2.getText().toString().trim();
            if ("".equals(authCode)) {
                Toast("请输入手机接收到的验证码");
            } else if ("".equals(psw) | "".equals(psw2)) {
                Toast("密码不能为空");
            } else {
                if (psw.length() < 6) {
                    ToastUtil.showToast("密码最少设置6位");
                } else if (psw.equals(psw2) != true) {
                    Toast("两次密码不一样哦!");
                } else {
                    CheckAuthCode(phone, authCode, psw);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a send-code click.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //注销短信广播
        unregisterReceiver(smsReceiver);
    }
}
