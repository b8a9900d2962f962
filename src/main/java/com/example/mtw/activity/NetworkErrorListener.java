/*
 * On a failed request, calls onFinish and then cancel on the activity's mc field, as a dialog
 * dismiss does, and tells the user the network request failed.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

/**
 * 网络请求失败时回调，结束倒计时并提示
 */
class NetworkErrorListener implements Response.ErrorListener {
    final FukuanSettle_Activity activity;

    NetworkErrorListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.mc.onFinish();
        activity.mc.cancel();
        ToastUtil.showToast("哎呀，网络请求失败呢");
    }
}
