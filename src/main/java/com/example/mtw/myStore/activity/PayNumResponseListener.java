/*
 * Receives the payment number for a purchase and, on status 0, continues the matching settlement.
 * Method 1 calls alipaySettlement, 2 calls weChatSettlement and 3 calls yuePay, while any other
 * value does nothing. Failures log out on code 1, toast busy on 99, or toast the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class PayNumResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;
    final int finalPaymentMethod;

    PayNumResponseListener(Activity_Jinbiyewu activity, int finalPaymentMethod) {
        this.activity = activity;
        this.finalPaymentMethod = finalPaymentMethod;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject1) {
        // payNum is saved as key before the status check, so even a failed reply overwrites it,
        // with an empty string if the field is absent.
        activity.key = jsonObject1.optString("payNum");

        if (ResponseParser.parseStoreSatus(jsonObject1.toString()) == 0) {
            if (finalPaymentMethod == 1) {
                activity.alipaySettlement();
            } else if (finalPaymentMethod == 2) {
                activity.weChatSettlement();
            } else if (finalPaymentMethod == 3) {
                activity.yuePay();
            }
        } else {
            if (ResponseParser.getResultCode(jsonObject1) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject1) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            } else {
                activity.Toast(ResponseParser.parseStoreMsg(jsonObject1));
            }
        }
    }

}
