/*
 * Stores payNum from the reply in activity.key. If the store status then parses as 0, it starts
 * the payment for the chosen type: "ab" and "b" go to weChatSettlement, "ac" and "c" go to
 * alipaySettlement, and any other type does nothing. A non-zero status shows the reply's msg,
 * through ServerBusyNotice for result code 99 and as a toast otherwise.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流水号请求成功之后，根据选择的支付方式支付，支付方式由传入的type决定。
 */
class PayNumResponseListener implements r<JSONObject> {
    final FukuanSettle_Activity activity;
    final String type;
    final String money;

    PayNumResponseListener(FukuanSettle_Activity activity, String type, String money) {
        this.activity = activity;
        this.type = type;
        this.money = money;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        try {
            /** 流水号 */
            activity.key = jsonObject.getString("payNum");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean b = ResponseParser.parseStoreSatus(jsonObject.toString()) == 0;
        if (b) {
            // The two WeChat types differ only in the amount: "ab" passes this listener's money,
            // while "b" passes activity.Cash.
            if ("ab".equals(type)) {        //微信
                activity.weChatSettlement(money + "");
            } else if ("ac".equals(type)) { //支付宝
                activity.alipaySettlement();
            } else if ("b".equals(type)) {  //微信支付
                activity.weChatSettlement(activity.Cash + "");
            } else if ("c".equals(type)) {  //支付宝
                activity.alipaySettlement();
            }
        } else {
            int resultCode = ResponseParser.getResultCode(jsonObject);
            if (resultCode == 99) {
                ServerBusyNotice.code99(ResponseParser.parseMsg(jsonObject.toString()));
            } else {
                ToastUtil.showToast(ResponseParser.parseMsg(jsonObject.toString()));
            }
        }
    }
}
