/*
 * Stores the coin balance from the server in Activity_Caiwu_Tixian.JinbiYuE when parseStoreSatus
 * reports 0. On failure, result code 1 logs the account out and 99 shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

class JinbiBalanceResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Tixian activity;

    JinbiBalanceResponseListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {

        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // A missing balance makes optString return an empty string, and Double.parseDouble
            // then throws NumberFormatException, leaving JinbiYuE unchanged.
            activity.JinbiYuE = Double.parseDouble(response.optString("balance"));
        }
        /**令牌过期*/
        else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }
        }
    }
}
