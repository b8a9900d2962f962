/*
 * Reads code and msg from the save reply with optString, so a missing key becomes an empty string
 * instead of an exception. Only code "00" calls activity.savePsw with the password this listener
 * holds. Every other code, listed or not and including an empty one, just shows msg as a toast.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * 请求返回后回调，成功时保存支付密码
 */
class SavePswResultListener implements r<JSONObject> {
    final FukuanSettle_Activity activity;
    final String psw;

    SavePswResultListener(FukuanSettle_Activity activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        // Calling equals on code is fine because optString never returns null.
        if (code.equals("00")) {
            activity.savePsw(psw);
        } else if (code.equals("01")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("02")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("03")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("04")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("05")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("06")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("07")) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast(msg);
        }
    }
}
