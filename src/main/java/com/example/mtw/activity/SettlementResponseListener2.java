/*
 * Finishes a settlement reply. Status 0 opens Settlement_Result_Activity and closes this screen,
 * result code 1 logs the user out through UserAccount, code 99 shows a busy toast, and any other
 * code toasts the reply's msg.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class SettlementResponseListener2 implements r<JSONObject> {

    private final Settlement_Order_Activity activity;

    SettlementResponseListener2(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            Intent intent = new Intent(activity, Settlement_Result_Activity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (ResponseParser.getResultCode(jsonObject) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(jsonObject) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastUtil.showToast(jsonObject.optString("msg"));
        }
    }
}
