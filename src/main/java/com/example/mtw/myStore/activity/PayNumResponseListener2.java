/*
 * Receives the order key before payment and starts the chosen settlement on Activity_Store_Main.
 * On store status 0, paymentMethod picks the flow: 1 runs alipaySettlement, 2 weChatSettlement and
 * 3 yuePay. Result code 1 logs out, and any other failure shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 提交订单前获取订单Key的回调
 */
class PayNumResponseListener2 implements r<JSONObject> {

    private final Activity_Store_Main store;
    /**
     * Fixed when the request is made; any value other than 1, 2 or 3 makes a successful reply
     * start no payment.
     */
    private final int paymentMethod;

    PayNumResponseListener2(Activity_Store_Main store, int paymentMethod) {
        this.store = store;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // Written before the status check, so store.key changes on every reply (empty when payNum
        // is missing) and is already set when a settlement method runs.
        store.key = response.optString("payNum");
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            if (paymentMethod == 1) {
                store.alipaySettlement();
            } else if (paymentMethod == 2) {
                store.weChatSettlement();
            } else if (paymentMethod == 3) {
                store.yuePay();
            }
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }

}
