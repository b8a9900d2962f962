/*
 * Handles a JSON reply for Activity_Brand_ActionGB: on success it shows a toast and closes the
 * activity, result code 1 logs the account out, 99 shows a busy message, and any other code shows
 * the server's msg text.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class AddBrandResponseListener implements r<JSONObject> {
    final Activity_Brand_ActionGB activity;

    AddBrandResponseListener(Activity_Brand_ActionGB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Success is tested with parseStoreSatus on the text form, the other cases with
        // getResultCode on the object; optString gives an empty string when msg is absent.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.toast("添加成功");
            activity.finish();
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            activity.toast(response.optString("msg").trim());
        }

    }
}
