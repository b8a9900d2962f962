/*
 * Loads the user's saved bank details for the withdrawal screen. On success, Gson parses the whole
 * response into UserBank and stores it in UserBankbean, replacing any earlier value. Failure logs
 * out on code 1 and shows a busy toast on 99.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.bean.UserBank;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

import org.json.JSONObject;

class TixianUserBankResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Tixian activity;

    TixianUserBankResponseListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            // The listener only stores the object and updates no view.
            activity.UserBankbean = gson.fromJson(response.toString(), UserBank.class);

        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();

            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }

        }
    }
}
