/*
 * Signs a member in with mobile number and password. login() trims both fields and shows a toast
 * if either is empty; otherwise it sends a MemberLoginRequest. MemberLoginListener dismisses
 * waitingDialog and, on status 0, stores token, uid and mobile before finishing this screen, while
 * NetworkErrorListener gets the same dialog. The other taps open registration, the password reset
 * screen or WeChat sign-in.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Member login: posts the mobile number and password to ServerUrls.LoginUrl, saves the token the
 * reply carries in the "userInfo" preferences and finishes, so the user is back on the screen
 * that asked for the login. Registration opens RegisterActivity. WeChat login signs in through
 * the share SDK and posts the openid (ThirdAuthListener).
 */
public class LoginActivity extends AutoLayoutActivity implements View.OnClickListener {
    private EditText et_mobile, et_psw;
    /**
     * Package-private so MemberLoginListener can dismiss it when the reply arrives.
     */
    LoadingDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        getSupportActionBar().hide();
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        findViewById(R.id.iv_back).setOnClickListener(this);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_psw = (EditText) findViewById(R.id.et_psw);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forgetPsw).setOnClickListener(this);
        findViewById(R.id.tv_weixinLogin).setOnClickListener(this);
        waitingDialog = new LoadingDialog(this);
    }

    private void login() {
        String mobile = et_mobile.getText().toString().trim();
        // Only emptiness is checked here: no length or format rule applies before sending.
        String psw = et_psw.getText().toString().trim();
        if ("".equals(mobile)) {
            ToastUtil.showToast("请输入手机号");
        } else if ("".equals(psw)) {
            ToastUtil.showToast("密码不能为空");
        } else {
            // Both listeners are set up before the dialog shows, and each is handed this activity
            // or its dialog.
            MemberLoginRequest request = new MemberLoginRequest(mobile, psw, ServerUrls.LoginUrl,
                    new MemberLoginListener(this, mobile, psw), new NetworkErrorListener(this, waitingDialog));
            waitingDialog.show();
            MyApplication.getmQueue().add(request);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                // These screens open without finishing this one, so back returns to the login
                // form.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forgetPsw:
                startActivity(new Intent(this, ForgetPsw_Activity.class));
                break;
            case R.id.tv_weixinLogin:
                // The WeChat user info fetched by the share SDK is delivered to ThirdAuthListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new ThirdAuthListener(this));
                break;
        }
    }
}
