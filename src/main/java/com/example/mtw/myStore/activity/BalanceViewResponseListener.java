/*
 * Handles the coin balance reply. On status 0 it stores jinbiBalance on the activity and shows it
 * in the given TextView. Otherwise it logs out on result code 1, toasts a busy message on 99, and
 * toasts the server message for anything else.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class BalanceViewResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;
    final TextView textView;

    BalanceViewResponseListener(Activity_Jinbiyewu activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject1) {
        if (ResponseParser.parseStoreSatus(jsonObject1.toString()) == 0) {
            // The value is parsed as a double and then cast, so a fractional balance such as
            // "12.9" is truncated to 12.
            activity.JinbiYuE = (int) Double.parseDouble(jsonObject1.optString("jinbiBalance"));
            textView.setText(activity.JinbiYuE + "");
        } else {
            if (ResponseParser.getResultCode(jsonObject1) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject1) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            } else {
                activity.Toast(ResponseParser.parseStoreMsg(jsonObject1));
            }
        }
    }

}
