package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONObject;

/**
 * Reads the third-party login reply: code "00" (openid bound to a member) saves the sign-in and
 * token and closes the login screen; otherwise opens RegisterActivity to bind the openid to a phone.
 */
class ThirdLoginListener implements r<JSONObject> {
    private final LoginActivity activity;
    private final String openid;

    ThirdLoginListener(LoginActivity activity, String openid) {
        this.activity = activity;
        this.openid = openid;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        activity.waitingDialog.dismiss();
        if ("00".equals(response.optString("code"))) {
            UserUtil.saveInfo(activity, openid, ThirdAuthListener.TYPE_WEIXIN, response.optString("token"), response.optString("uid"));
            ToastUtil.showToast("登录成功");
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, RegisterActivity.class).putExtra("souceLogin", 1)
                    .putExtra("openid", openid).putExtra("ThirdType", ThirdAuthListener.TYPE_WEIXIN));
        }
    }
}
