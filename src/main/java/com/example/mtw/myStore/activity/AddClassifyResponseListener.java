/*
 * Handles the server reply to the add request sent from Activity_AddClassify. A zero status from
 * ResponseParser.parseStoreSatus shows a success toast and closes the screen. Otherwise the string
 * "code" field picks one of several fixed toasts, and NotLoggedIn logs the account out.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class AddClassifyResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_AddClassify activity;

    AddClassifyResponseListener(Activity_AddClassify addClassify) {
        activity = addClassify;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {

        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            ToastUtil.showToast("添加成功");
            activity.finish();
        }
        /**令牌过期*/
        else if (response.optString("code").equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (response.optString("code").equals("StoreNotAvailable")) {
            ToastUtil.showToast("门店不可用");
        } else if (response.optString("code").equals("RequestParameterNull")) {
            ToastUtil.showToast("参数无效");
        } else if (response.optString("code").equals("ProductBrandNull")) {
            ToastUtil.showToast("品牌不存在，添加失败");
        } else if (response.optString("code").equals("99")) {
            ToastUtil.showToast("系统异常信息");
        } else {
            // Any code not matched above falls through to the server's own "msg" text. optString
            // returns an empty string when msg is absent, so the toast may then be blank.
            ToastUtil.showToast(response.optString("msg").toString().trim());
        }
    }
}
