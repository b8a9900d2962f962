/*
 * Ends the product form after a successful save. The waiting dialog always closes, code "00" shows
 * the success hint and finishes the activity, and other codes get the shared error handling.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class ChanpinSaveResponse implements r<JSONObject>{
    final Activity_Chanpin_Add activity;

    ChanpinSaveResponse(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        activity.waitingDialog.dismiss();
        String code = response.optString("code");
        String msg = response.optString("msg");
        switch (code) {
            case "00":  // success
                // 处理网络返回的数据
                ToastUtil.showToast(activity.successHint);
                activity.finish();
                break;
            case "99":
                ServerBusyNotice.code99(msg);
                break;
            case "NotLoggedIn":               // 用户未登录
                UserAccount.getInstance().onLogout();
                break;
            case "StoreNotAvailable":
                UserAccount.getInstance().onLogout();
                break;
            default:
                ToastUtil.showToast(response.optString("msg"));
                break;
        }
    }
}
