/*
 * Stores the user's bank card data from a reply. On status 0 it parses the whole JSON into
 * UserBank and sets UserBankbean; result code 99 shows a busy toast; any other code leaves the
 * bean as it was.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 用户银行卡信息的返回回调
 */
class UserBankListener implements r<JSONObject> {

    private final ZhanghuYue_Activity activity;

    UserBankListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {//返回的结果
        int statusCode = ResponseParser.parseSatus(response.toString());
        if (statusCode == 0) {
            activity.UserBankbean = new Gson().fromJson(response.toString(), com.example.mtw.bean.UserBank.class);
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
