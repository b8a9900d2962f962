/*
 * Handles the charge-record list response for the store main screen. On success it appends the
 * parsed records to the activity's chongzhi_data, result code 1 logs the user out, and 99 shows a
 * busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.bean.ChargeRecordList;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

class ChongzhiListCallback implements r<JSONObject> {
    final Activity_Store_Main activity;

    ChongzhiListCallback(Activity_Store_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // Gson maps the whole response text onto ChargeRecordList.
            ChargeRecordList chargeRecordList = new Gson().fromJson(response.toString(), ChargeRecordList.class);
            // Records are appended, not swapped in, so repeated loads pile up and a record
            // returned twice appears twice.
            activity.chongzhi_data.addAll(chargeRecordList.getList());
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
