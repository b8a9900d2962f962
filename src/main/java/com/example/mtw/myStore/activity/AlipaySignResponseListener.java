/*
 * Receives the server's signature for a top-up order on Activity_Caiwu_Chongzhi and starts
 * payment. On success, paySign is URL-encoded and appended to orderInfo together with the
 * activity's sign-type suffix. The result is handed to AlipayPayRunnable on a new thread. Failures
 * log out on result code 1 and show a busy toast on 99; other codes do nothing.
 */
package com.example.mtw.myStore.activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class AlipaySignResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Chongzhi activity;
    final String orderInfo;

    AlipaySignResponseListener(Activity_Caiwu_Chongzhi caiwuChongzhi, String s) {
        activity = caiwuChongzhi;
        orderInfo = s;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {

        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            String rawSign = response.optString("paySign");

            String sign = rawSign;
            try {
                // If UTF-8 encoding throws, sign keeps the raw paySign value, so payInfo is still
                // built, just unencoded.
                sign = URLEncoder.encode(rawSign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 完整的符合支付宝参数规范的订单信息
            final String payInfo = orderInfo + "&sign=\"" + sign
                    + "\"&" + activity.getSignType();
            // The runnable reaches the activity and its handler through this listener's activity
            // field.
            Runnable payRunnable = new AlipayPayRunnable(this, payInfo);
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }
        }

    }
}
