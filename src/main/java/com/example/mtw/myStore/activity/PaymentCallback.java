/*
 * Handles the reply to a recharge order request. It stores the returned payNum on the activity,
 * then on a store status of 0 starts Alipay or WeChat settlement by the chosen payment method.
 * Result code 1 logs out, and other results show a busy message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 发起充值，获取到订单后，执行下一步支付
 */
class PaymentCallback implements r<JSONObject> {
    final Activity_Caiwu_Chongzhi activity;

    /**
     * 1 selects Alipay and 2 selects WeChat; any other value makes a successful reply do nothing.
     */
    final int paymentMethod;

    PaymentCallback(Activity_Caiwu_Chongzhi the, int paymentMethod) {
        this.activity = the;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void onResponse(Object obj, JSONObject jObj) {
        // payNum is stored before the status check, so key is overwritten even when the request
        // fails.
        activity.key = jObj.optString("payNum");
        if (ResponseParser.parseStoreSatus(jObj.toString()) == 0) {
            if (paymentMethod == 1)
                activity.alipaySettlement();
            else if (paymentMethod == 2)
                activity.weChatSettlement();
        } else if (ResponseParser.getResultCode(jObj) == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }    }
}
