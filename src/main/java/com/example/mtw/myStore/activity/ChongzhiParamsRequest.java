/*
 * Request class for the charge screen. Its getParams builds a fresh map from
 * Activity_Caiwu_Chongzhi each time it is called, so field values are read at that moment.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class ChongzhiParamsRequest extends com.android.volley.toolbox.ab {

    final Activity_Caiwu_Chongzhi activity;

    ChongzhiParamsRequest(Activity_Caiwu_Chongzhi caiwuChongzhi, int method, String url, com.android.volley.r listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = caiwuChongzhi;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // storeId is the fixed string 100, not read from the activity.
        map.put("storeId", "100");
        // payMoney is the raw field text, with no trimming or number check.
        map.put("payMoney", activity.et_caiwu_chongzhiCount.getText().toString());
        map.put("payNum", activity.key);
        return map;
    }
}
