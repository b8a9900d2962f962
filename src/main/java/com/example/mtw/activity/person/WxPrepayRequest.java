package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * The WeChat prepay request (ClientWxPay.aspx) for the pay screen: the amount to pay and the
 * payment's serial number, read from the activity when the body is built.
 */
class WxPrepayRequest extends ab {
    final OrderZhiFu_Activity activity;
    final String payMoney;

    WxPrepayRequest(OrderZhiFu_Activity activity, int method, String url, r<String> listener, Response.ErrorListener errorListener, String payMoney) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.payMoney = payMoney;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("storeId", "100");
        map.put("payMoney", payMoney);
        map.put("payNum", activity.key);
        return map;
    }
}
