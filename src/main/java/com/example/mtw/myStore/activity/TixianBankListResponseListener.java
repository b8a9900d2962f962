/*
 * Loads the bank list for the withdrawal screen. On success, Gson parses the response into
 * ListResponse, which is kept in the activity's bean field. Its items are appended to
 * allBank_list, the list BankItemClickListener reads by position.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.bean.ListResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

import org.json.JSONObject;

class TixianBankListResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Tixian activity;

    TixianBankListResponseListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            activity.bean = gson.fromJson(response.toString(), ListResponse.class);
            // Entries are appended, not replaced, so a second successful response adds the banks
            // again after the first set.
            activity.allBank_list.addAll(activity.bean.getList());

        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();

            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }

        }
    }
}
