/*
 * Starts a WeChat payment from the charge screen. A zero parseSatus on the raw string response
 * leads to a Gson parse into WeChatResponse, stored in the activity's bean field. Its res fields
 * fill a PayReq sent through the activity's api. A non-zero status is ignored without feedback.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.MyApplication;
import com.example.mtw.bean.WeChatResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPayResponseListener implements com.android.volley.r<String> {

    final Activity_Caiwu_Chongzhi activity;

    WxPayResponseListener(Activity_Caiwu_Chongzhi caiwuChongzhi) {
        activity = caiwuChongzhi;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            Gson gson = new Gson();
            activity.bean = gson.fromJson(response, WeChatResponse.class);
            // An empty prepayId means the SDK is not called, and a toast asks for another payment
            // method instead.
            if (!"".equals(activity.bean.getRes().getPrepayId())) {
                PayReq request = new PayReq();
                request.appId = activity.bean.getRes().getAppId();
                request.partnerId = activity.bean.getRes().getPartnerId();
                request.prepayId = activity.bean.getRes().getPrepayId();
                request.nonceStr = activity.bean.getRes().getNonceStr();
                request.timeStamp = activity.bean.getRes().getTimeStamp();
                // packageValue is the fixed string Sign=WXPay rather than a server field.
                request.packageValue = "Sign=WXPay";
                request.sign = activity.bean.getRes().getPaySign();
                activity.api.sendReq(request);
                // The return code 2 is recorded on MyApplication only after sendReq has been
                // called.
                MyApplication.setWXReturnCode(2);
            } else {
                ToastUtil.showToast("无法使用微信支付，请尝试其他支付方式");
            }
        }
    }
}
