/*
 * Handles the WeChat prepay reply for OrderZhiFu_Activity. Status 0 parses the whole reply into
 * activity.bean and, if the prepay id is not empty, builds a PayReq from the reply's fields and
 * sends it through activity.api. Status 99 goes to ServerBusyNotice, and any other status shows
 * the server message as a toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Reads the WeChat prepay answer and hands the signed payment request to WeChat.
 */
class WxPrepayListener implements r<String> {
    final OrderZhiFu_Activity activity;

    WxPrepayListener(OrderZhiFu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            // The parsed reply is stored on the activity, replacing any earlier one.
            activity.bean = new Gson().fromJson(response, WeChatResponse.class);
            // If the reply carries an empty prepay id, nothing is sent and no message is shown.
            if (!"".equals(activity.bean.getRes().getPrepayId())) {
                PayReq req = new PayReq();
                req.appId = activity.bean.getRes().getAppId();
                req.partnerId = activity.bean.getRes().getPartnerId();
                req.prepayId = activity.bean.getRes().getPrepayId();
                req.nonceStr = activity.bean.getRes().getNonceStr();
                req.timeStamp = activity.bean.getRes().getTimeStamp();
                // packageValue is a fixed string; every other field is copied unchanged from the
                // reply's res object.
                req.packageValue = "Sign=WXPay";
                req.sign = activity.bean.getRes().getPaySign();
                activity.api.sendReq(req);
            }
        } else if (status == 99) {
            ServerBusyNotice.code99(ResponseParser.parseMes(response));
        } else {
            ToastUtil.showToast(ResponseParser.parseMes(response));
        }
    }
}
