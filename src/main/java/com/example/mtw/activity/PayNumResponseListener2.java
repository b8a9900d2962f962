/*
 * Stores payNum from the reply in activity.key and acts on status 0. Type "c" or "ac" starts
 * Alipay settlement, "b" or "ab" starts WeChat settlement, and any other type shows a busy toast.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付编号
 */
class PayNumResponseListener2 implements r<JSONObject> {
    private final Settlement_Order_Activity activity;

    private final String type;

    PayNumResponseListener2(Settlement_Order_Activity activity, String type) {
        this.activity=activity;
        this.type=type;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {

        try {
            // key is assigned before the status check; a missing payNum throws, is caught and
            // leaves the previous key in place.
            activity.key = jsonObject.getString("payNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-zero status ends here with no message shown.
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {

            if ("c".equals(type)||"ac".equals(type)) {
                //支付宝
                activity.alipaySettlement();
            } else if ("b".equals(type) ||"ab".equals(type)) {
                //微信
                activity.weChatSettlement();
            } else {

                ToastUtil.showToast("系统繁忙，请稍后再试");
            }
        }
    }
}
