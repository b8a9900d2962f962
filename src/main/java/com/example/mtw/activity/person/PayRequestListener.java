/*
 * Handles the reply to a payment request for one pay type. It stores payNum as the activity's key.
 * On a store status of 0 it routes by type and unenough to weChatSettlement, alipaySettlement or
 * orderPayYuE; otherwise it shows the reply's message.
 */
package com.example.mtw.activity.person;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayRequestListener implements com.android.volley.r<JSONObject> {
    final String type;
    final String money;
    final String password;
    final OrderZhiFu_Activity activity;

    PayRequestListener(OrderZhiFu_Activity orderZhiFu_Activity, String type, String money, String password) {
        this.activity = orderZhiFu_Activity;
        this.type = type;
        this.money = money;
        this.password = password;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // A missing payNum only prints the stack trace, and routing still goes on with key left at
        // its earlier value.
        try {
            this.activity.key = response.getString("payNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = response.optString("code");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // For "ab" and "ac", unenough picks the third-party call with this listener's money;
            // otherwise orderPayYuE gets the password, money and type.
            if ("ab".equals(this.type)) {
                if (this.activity.unenough) {
                    this.activity.weChatSettlement(this.money + "");
                    return;
                } else {
                    this.activity.orderPayYuE(this.password, this.money, this.type);
                    return;
                }
            } else if ("ac".equals(this.type)) {
                if (this.activity.unenough) {
                    // Alipay is asked for the rest that the balance leaves, as WeChat is above.
                    this.activity.money = this.money;
                    this.activity.alipaySettlement();
                    return;
                } else {
                    this.activity.orderPayYuE(this.password, this.money, this.type);
                    return;
                }
            } else if ("b".equals(this.type)) {
                // "b" passes the activity's Cash as text, not this listener's money.
                this.activity.weChatSettlement(this.activity.Cash + "");
                return;
            } else if ("c".equals(this.type)) {
                this.activity.alipaySettlement();
                return;
            } else if ("a".equals(this.type)) {
                this.activity.orderPayYuE(this.password, this.money, this.type);
                return;
            } else {
                // Any other type returns without a toast.
                return;
            }
        }
        // Both branches show the same parsed message, so OrderHavePaid is handled like any other
        // failure.
        if ("OrderHavePaid".equals(code)) {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        } else {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        }
    }
}
