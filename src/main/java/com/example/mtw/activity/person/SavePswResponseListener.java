/*
 * Handles a JSON reply on the password screen: "00" calls the activity's savePsw with the psw this
 * listener was built with, and any other code shows the reply's msg.
 */
package com.example.mtw.activity.person;

import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class SavePswResponseListener implements com.android.volley.r<JSONObject> {
    final PswManager_Activity activity;
    final String psw;

    SavePswResponseListener(PswManager_Activity pswManager_Activity, String psw) {
        this.activity = pswManager_Activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // optString gives "" when a key is missing, so a reply without code shows msg, which is an
        // empty toast if msg is missing too.
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            this.activity.savePsw(this.psw);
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
