/*
 * Fills the balance screen's bank list from a JSON response. Depending on the codes in the
 * response, it may instead log the user out or warn that the server is busy.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.ListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 成功获取银行列表的返回回调
 */
class BankListListener implements r<JSONObject> {

    private final ZhanghuYue_Activity activity;

    BankListListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {//返回的结果
        int statusCode = ResponseParser.parseStoreSatus(response.toString());
        // Status 0 from parseStoreSatus means success. The parsed ListResponse is kept in bean and
        // its list is appended to allBank_list, so a second response adds the entries again.
        if (statusCode == 0) {
            activity.bean = new Gson().fromJson(response.toString(), ListResponse.class);
            activity.allBank_list.addAll(activity.bean.getList());
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
