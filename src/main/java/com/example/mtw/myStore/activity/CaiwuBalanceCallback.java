/*
 * Handles the finance screen's balance response. Store status 0 saves the parsed balance into the
 * activity's YuE, result code 1 logs the user out, and 99 shows a server-busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class CaiwuBalanceCallback implements r<JSONObject> {
    final Activity_StoreMain_Caiwu activity;

    CaiwuBalanceCallback(Activity_StoreMain_Caiwu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        // Status is parsed from the raw text, but the later branches read the result code from the
        // object. Any code other than 1 or 99 gets no feedback.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.YuE = Double.parseDouble(response.optString("balance"));
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
