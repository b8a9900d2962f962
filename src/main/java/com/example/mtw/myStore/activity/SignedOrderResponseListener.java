/*
 * Takes the signed-order reply for an Alipay payment and appends the URL-encoded paySign and the
 * activity's sign type to orderInfo. It then starts a new thread that runs AlipayPayRunnable2 with
 * the resulting string.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class SignedOrderResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;
    final String orderInfo;

    SignedOrderResponseListener(Activity_Jinbiyewu activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            String sign = jsonObject.optString("paySign");
            try {
                // Encoding keeps characters such as '+', '/' and '=' in the signature from
                // breaking the key=value string. If encoding throws, the raw sign is used.
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The resulting shape is orderInfo&sign="<encoded sign>"&<sign type>.
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                    + activity.getSignType();

            final Runnable payRunnable = new AlipayPayRunnable2(this, payInfo);

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            if (ResponseParser.getResultCode(jsonObject) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            }
        }
    }
}
