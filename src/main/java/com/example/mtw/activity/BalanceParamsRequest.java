/*
 * Request used when paying an order in Settlement_Order_Activity. Its getParams supplies the order
 * number, the user token, the balance amount, and the activity's key. The order number, token and
 * key are read from the activity each time getParams runs, while finalUseBlance is fixed when the
 * request is built.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Settlement_Order_Activity的订单付款请求
 *
 *
 */
class BalanceParamsRequest extends ab {
    private final Settlement_Order_Activity activity;
    private final String finalUseBlance;

    /**
     * The method, url and both listeners go unchanged to the ab superclass; only the activity and
     * finalUseBlance are kept here.
     */
    BalanceParamsRequest(Settlement_Order_Activity activity, int method, String url, r listener, Response.ErrorListener errorListener, String finalUseBlance) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.finalUseBlance = finalUseBlance;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on every call, so later changes to ordernumber or key show up in the
        // next call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNumber",  activity.ordernumber);
        params.put("token", UserUtil.getToken(activity));
        params.put("UseBlance", finalUseBlance);
        params.put("payNum",  activity.key);
        return params;
    }
}
