/*
 * Reports a failed network request with a toast and clears the product activity's isLoading flag.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.example.mtw.common.ToastUtil;

/**
 * 网络失败响应
 */
class NetworkErrorListener implements Response.ErrorListener{

    final XiaoFeiProduct_Activity activity;

    NetworkErrorListener(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showToast("网络连接失败，请稍后再试");
        // isLoading is reset here as in the success callback, so a failure does not leave a
        // request marked as in progress.
        activity.isLoading = false;
    }
}
