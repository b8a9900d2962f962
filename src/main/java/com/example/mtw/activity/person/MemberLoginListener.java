package com.example.mtw.activity.person;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the login reply: status 0 saves res.token and the member id res.uid with the mobile number
 * in the "userInfo" preferences, as registration does, and closes the login screen;
 * any other status shows the reply's "mes".
 */
class MemberLoginListener implements r<String> {
    private final LoginActivity activity;
    private final String mobile;
    private final String password;

    MemberLoginListener(LoginActivity activity, String mobile, String password) {
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onResponse(Object tag, String response) {
        activity.waitingDialog.dismiss();
        if (ResponseParser.parseSatus(response) == 0) {
            try {
                JSONObject res = new JSONObject(response).getJSONObject("res");
                SharedPreferences.Editor editor = activity.getSharedPreferences("userInfo", Activity.MODE_PRIVATE).edit();
                editor.putString("token", res.getString("token"));
                editor.putString("uid", res.getString("uid"));
                editor.putString("username", mobile);
                editor.putString("password", "");
                editor.commit();
                ToastUtil.showToast("登录成功");
                activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(ResponseParser.parseMes(response));
        }
    }
}
