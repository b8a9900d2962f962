/*
 * Handles the WeChat pay order reply. On status 0 it maps the body with Gson into activity.bean,
 * copies the returned fields into a PayReq, and sends it through activity.api. When sendReq
 * returns true it sets MyApplication's WX return code to 1 and finishes the activity. When sendReq
 * returns false the page stays open with no message.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.MyApplication;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WechatPayResponseListener implements r<String> {
    private final Settlement_Order_Activity activity;

    WechatPayResponseListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            // 解析服务器返回的微信支付参数
            activity.bean =new Gson().fromJson(response, WeChatResponse.class);
            // An empty prepayId skips the request; a null prepayId passes this check and is copied
            // into req as null.
            if (!"".equals(activity.bean.getRes().getPrepayId())) {
                // 启动支付
                PayReq req = new PayReq();
                req.appId = activity.bean.getRes().getAppId();// 应用ID
                req.partnerId = activity.bean.getRes().getPartnerId();// 商户id
                req.prepayId = activity.bean.getRes().getPrepayId();// 预支付交易会话ID
                req.nonceStr = activity.bean.getRes().getNonceStr();// 随机字符串
                req.timeStamp = activity.bean.getRes().getTimeStamp();// 时间戳
                req.packageValue = "Sign=WXPay";// 扩展字段,这里填固定的Sign=WXPay
                req.sign = activity.bean.getRes().getPaySign();// 签名
                // The return code is set and the activity finished only after sendReq reports
                // true.
                if (activity.api.sendReq(req)) {
                    MyApplication.setWXReturnCode(1);
                    activity.finish();
                }
            }
        }
    }
}
