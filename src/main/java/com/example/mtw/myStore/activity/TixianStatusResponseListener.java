/*
 * Checks a withdrawal-screen response with ResponseParser.parseSatus rather than the
 * parseStoreSatus used by the sibling listeners. A zero status does nothing. Otherwise result code
 * 1 logs the account out and 99 shows a busy toast, with other codes ignored.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

class TixianStatusResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Tixian activity;

    TixianStatusResponseListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseSatus(response.toString()) == 0) {

        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();

            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }

        }
    }
}
