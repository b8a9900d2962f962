package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

/**
 * Reads the reply to CompleteInfoActivity's save: code "00" shows the exchange dialog, "99" the
 * server-busy notice, anything else the server's msg.
 */
class CompleteInfoResponseListener implements r<JSONObject> {
    final CompleteInfoActivity activity;

    CompleteInfoResponseListener(CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        if ("00".equals(code)) {
            activity.showDuihuanDialog();
        } else if ("99".equals(code)) {
            ServerBusyNotice.code99(msg);
        } else {
            ToastUtil.showToast(msg);
        }
    }
}
