/*
 * Starts store registration. onCreate resets the shared register_bean and keeps the recommending
 * store id from the intent. If a member token is saved, it prefills the mobile and asks the server
 * for earlier registration data. Once RegisteredInfoListener has loaded such data, showSaved locks
 * the mobile and hides the password. onClick treats the run as a resubmission whenever the bean
 * holds a token, and then checks only the name. The form goes into register_bean and
 * Activity_Register_Info opens for a result; its RESULT_OK is passed back and this screen closes.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.ValidateUtil;
import com.example.mtw.myStore.bean.Register_Bean;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * First step of opening a store: the owner's mobile, password and name. A member who already
 * registered a store gets its saved data back (RegisteredInfoListener) to resubmit it; the next
 * step is Activity_Register_Info. storeId is the recommending store (extra "storeId", "0" when
 * none).
 */
public class Activity_Registered extends AutoLayoutActivity implements View.OnClickListener {
    /** Address of the saved registration data (Store/GetRegistInfo). */
    static final String RegistInfo_Url = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetRegistInfo";

    /**
     * Static, so later screens can read it; onCreate resets it every time, and "0" stands for no
     * recommending store.
     */
    static String storeId = "0";
    EditText et_mobile, et_password, et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("店铺注册");
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_password = (EditText) findViewById(R.id.et_password);
        et_name = (EditText) findViewById(R.id.et_name);
        findViewById(R.id.btn_next).setOnClickListener(this);
        // A missing extra returns null, which becomes "0".
        storeId = getIntent().getStringExtra("storeId") == null ? "0" : getIntent().getStringExtra("storeId");
        // A fresh bean each time, so values from an earlier, unfinished registration do not carry
        // into this one.
        Activity_Register_Info.register_bean = new Register_Bean();
        String token = UserUtil.getToken(this);
        // Without a saved member token there is nothing to look up, and the form starts empty for
        // a new account.
        if (!TextUtils.isEmpty(token)) {
            et_mobile.setText(UserUtil.getMobile(this));
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            // tokenType 1 goes with the token from UserUtil, unlike the store screens, which send
            // 2 with the UserAccount token.
            map.put("tokenType", 1);
            // The error listener is null, so a failed lookup changes nothing and the form stays a
            // new registration.
            MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, RegistInfo_Url,
                    new JSONObject(map), new RegisteredInfoListener(this, token), null));
        }
    }

    /** Shows the saved registration data that is about to be resubmitted. */
    final void showSaved() {
        // Replaces the prefilled mobile with the one in the loaded bean; the mobile is locked and
        // the password hidden because onClick skips both checks on a resubmission.
        et_mobile.setText(Activity_Register_Info.register_bean.getMobile());
        et_name.setText(Activity_Register_Info.register_bean.getName());
        et_mobile.setEnabled(false);
        et_password.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                Register_Bean bean = Activity_Register_Info.register_bean;
                // A token in the bean marks loaded data that is being resubmitted.
                boolean resubmit = !TextUtils.isEmpty(bean.getToken());
                String mobile = et_mobile.getText().toString().trim();
                // The password is not trimmed, so spaces count toward the six-character minimum.
                String password = et_password.getText().toString();
                String name = et_name.getText().toString().trim();
                if (!resubmit && ValidateUtil.isMobileNO(mobile)) {
                    ToastUtil.showToast("请输入正确的手机号");
                } else if (!resubmit && password.length() < 6) {
                    ToastUtil.showToast("密码不能少于6位");
                } else if (name.isEmpty()) {
                    ToastUtil.showToast("请输入姓名");
                } else {
                    // On a resubmission, mobile and password stay as loaded and only the name
                    // comes from the form.
                    if (!resubmit) {
                        bean.setMobile(mobile);
                        bean.setPassword(password);
                    }
                    bean.setName(name);
                    startActivityForResult(new Intent(this, Activity_Register_Info.class), 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity_Register_Info returns RESULT_OK only after the later steps succeed; passing it
        // on lets this screen's caller see that as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
