/*
 * Reads the store's current balance into Activity_Store_Main.YuE when the store status is 0.
 * Otherwise result code 1 logs the user out, 99 shows a busy toast, and any other code is ignored.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 获得当前余额的回调
 */
class BalanceResponseListener2 implements r<JSONObject> {

    private final Activity_Store_Main store;

    BalanceResponseListener2(Activity_Store_Main store) {
        this.store = store;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            // balance arrives as a string; Double.parseDouble throws NumberFormatException if it
            // is missing (optString gives an empty string) or not numeric.
            store.YuE = Double.parseDouble(response.optString("balance"));
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();

        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }

}
