package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Takes the server's signature of the Alipay order string and starts the Alipay payment on its own
 * thread; while a payment thread is set, no other starts.
 */
class AlipaySignListener implements r<JSONObject> {
    final OrderZhiFu_Activity activity;
    final String orderInfo;

    AlipaySignListener(OrderZhiFu_Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            String sign = response.optString("paySign");
            try {
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 完整的符合支付宝参数规范的订单信息
            String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + activity.getSignType();
            // 必须异步调用
            if (activity.payThread == null) {
                activity.payThread = new Thread(new AlipayPayRunnable(activity, payInfo));
                activity.payThread.start();
            }
        } else {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        }
    }
}
