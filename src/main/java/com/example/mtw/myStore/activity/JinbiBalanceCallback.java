/*
 * Handles the coin balance response for the marketing screen. Success saves the balance into the
 * activity's JinbiYuE, result code 1 logs the user out, and 99 shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class JinbiBalanceCallback implements r<JSONObject> {
    final Activity_StoreMain_yingxiaoHuodong activity;

    JinbiBalanceCallback(Activity_StoreMain_yingxiaoHuodong activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // The balance is parsed as a double and then cast to int, which truncates toward zero:
            // 12.9 becomes 12.
            activity.JinbiYuE = (int) Double.parseDouble(response.optString("jinbiBalance"));
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
