/*
 * Stores the coin balance from a status-0 reply in the activity's JinbiYuE without touching any
 * view. Other statuses log out on result code 1, toast a busy message on 99, and toast the server
 * message otherwise.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class JinbiBalanceResponseListener2 implements r<JSONObject> {
    final Activity_Jinbiyewu activity;

    JinbiBalanceResponseListener2(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            // The int cast truncates the parsed double, so "99.5" becomes 99.
            activity.JinbiYuE = (int) Double.parseDouble(jsonObject.optString("jinbiBalance"));
        } else {
            if (ResponseParser.getResultCode(jsonObject) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            } else {
                activity.Toast(ResponseParser.parseStoreMsg(jsonObject));
            }

        }

    }
}
