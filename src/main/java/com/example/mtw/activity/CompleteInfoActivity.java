/*
 * Collects a name and nickname, rejects the form if either is blank after trimming, and posts both
 * with the saved token as a JSON body. CompleteInfoResponseListener reads the reply and calls back
 * showDuihuanDialog on success, whose button is handled by CompleteInfoDialogClickListener;
 * network failures go to NetworkErrorListener.
 */
package com.example.mtw.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown after registering or binding a phone: the new member fills in a name and nickname, which
 * are saved with ServerUrls.MemberInfo_Url. When saved, a dialog offers the new-user full-coin
 * exchange (Activity_Register_Succeed_Duihuan).
 */
public class CompleteInfoActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_name, et_nickName;
    /**
     * Null until a save succeeds; each success makes a new dialog, and this field keeps only the
     * latest.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_info_activity);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.tv_title)).setText("完善信息");
        findViewById(R.id.iv_back).setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_nickName = (EditText) findViewById(R.id.et_nickName);
        findViewById(R.id.btn_complete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_complete:
                save();
                break;
        }
    }

    private void save() {
        // Trimming makes a field of only spaces count as empty, and the trimmed text is what gets
        // sent.
        String name = et_name.getText().toString().trim();
        String nickName = et_nickName.getText().toString().trim();
        // For example, name "张三" with nickname "  " trims the nickname to "", so the toast shows
        // and no request is made.
        if ("".equals(name) || "".equals(nickName)) {
            ToastUtil.showToast("请填写姓名和昵称");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserUtil.getToken(this));
        params.put("name", name);
        params.put("nickName", nickName);
        // A POST whose body holds three string fields: token, name and nickName.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberInfo_Url,
                new JSONObject(params), new CompleteInfoResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Shows the "info saved" dialog whose button opens the full-coin exchange, unless the screen
     * was left before the reply came.
     */
    void showDuihuanDialog() {
        if (isFinishing()) return;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_complete_info);
        ((Button) dialog.findViewById(R.id.btn_toDuihuan)).setOnClickListener(new CompleteInfoDialogClickListener(this));
        dialog.show();
    }
}
