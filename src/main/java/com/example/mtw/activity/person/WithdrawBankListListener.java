/*
 * Receives the bank list for the withdraw form. On store status 0 the JSON is mapped to
 * ListResponse and its entries are appended to allBank_list, which BankItemClickListener reads by
 * position. Result code 1 logs the user out and 99 shows a busy toast; other codes change nothing.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.ListResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

import org.json.JSONObject;

class WithdrawBankListListener implements r<JSONObject> {
    final Withdraw_Activity activity;

    WithdrawBankListListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, JSONObject response) {
        int code = ResponseParser.parseStoreSatus(response.toString());
        if (code == 0) {
            Gson gson = new Gson();
            activity.bean = gson.fromJson(response.toString(), ListResponse.class);
            // Entries are appended, not replaced, so a second reply adds the banks again.
            activity.allBank_list.addAll(activity.bean.getList());
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
