/*
 * Handles the server reply to an Alipay order request from Settlement_Order_Activity. On status 0
 * it URL-encodes paySign, appends it and the activity's sign type to the prepared orderInfo, and
 * hands the result to an AlipayPayRunnable on a new thread. That thread is stored in
 * activity.payThread, and a new one is started only while that field is null; PayResultHandler
 * sets it back to null.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.LogUtil;
import com.example.mtw.common.ResponseParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Settlement_Order_Activity的支付宝订单请求返回监听器
 *
 *
 */
class AlipayOrderResponseListener implements r<JSONObject> {
    /**
     * Package-visible so that AlipayPayRunnable can reach the activity through this listener.
     */
    final Settlement_Order_Activity activity;
    /**
     * Order string built by the caller; the signature and sign type are appended after it.
     */
    private final java.lang.String orderInfo;

    AlipayOrderResponseListener(Settlement_Order_Activity activity, java.lang.String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object tag, org.json.JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {

            // optString returns an empty string when paySign is absent, so the encode below still
            // runs.
            String sign = response.optString("paySign");
            try {
                // If encoding throws, sign keeps its raw value and the pay string is still built
                // from it.
                sign = URLEncoder.encode(sign, "UTF-8");
                LogUtil.e("TAG", sign + "-----" +  activity.ordernumber + "====" +  activity.key);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Example: orderInfo a=1 and sign xyz give a=1&sign="xyz"& followed by getSignType().
            final java.lang.String payInfo=orderInfo
                    +"&sign=\"" + sign + "\"&"
                    + activity.getSignType();
            // 完整的符合支付宝参数规范的订单信息
            AlipayPayRunnable payRunnable = new AlipayPayRunnable(this,payInfo);

            // 必须异步调用
            if (activity.payThread == null) {
                activity.payThread = new Thread(payRunnable);
                activity.payThread.start();
            }
        }
    }
}
