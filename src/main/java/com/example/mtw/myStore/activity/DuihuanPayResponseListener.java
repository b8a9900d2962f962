/*
 * Handles the server reply that opens a payment. It stores payNum in the activity's key. If the
 * store status parses as 0, it starts the settlement that matches the method chosen when the
 * request was built. A non-zero status with result code 1 logs the user out, and any other failure
 * shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class DuihuanPayResponseListener implements com.android.volley.r<JSONObject> {
    private final Activitys_Duihuan_Pay_Activity activity;
    private final int finalPaymentMethod;

    DuihuanPayResponseListener(Activitys_Duihuan_Pay_Activity activity, int finalPaymentMethod) {
        this.activity = activity;
        this.finalPaymentMethod = finalPaymentMethod;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        // key is written before the status is checked, so even a failed reply replaces the
        // previous key.
        activity.key = jsonObject.optString("payNum");
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            // A method other than 1, 2 or 3 matches no branch, so a successful reply then does
            // nothing more.
            if (finalPaymentMethod == 1) {// 支付宝原生 支付
                activity.alipaySettlement();
            } else if (finalPaymentMethod == 2) {// 微信 支付
                activity.weChatSettlement();
            } else if (finalPaymentMethod == 3) {
                activity.yuePay();
            }
        } else {
            if (ResponseParser.getResultCode(jsonObject) == 1) {
                UserAccount.getInstance().onLogout();
            } else {
                activity.Toast("服务器繁忙，请稍后再试");
            }

        }
    }
}
