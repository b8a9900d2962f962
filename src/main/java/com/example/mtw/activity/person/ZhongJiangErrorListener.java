/*
 * Forwards any request error for the record screen to lv_record.notifyDataGetError; the error
 * itself is not inspected.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * 请求数据失败的回调
 */
class ZhongJiangErrorListener implements Response.ErrorListener {

    private final ZhongJiangRecord_Acitvity activity;

    ZhongJiangErrorListener(ZhongJiangRecord_Acitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.lv_record.notifyDataGetError();
    }
}
