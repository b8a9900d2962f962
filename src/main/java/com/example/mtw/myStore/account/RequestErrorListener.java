/*
 * Reports a failed request to DataLoader's listener with status -2, first through onError with one
 * of two fixed messages, chosen by whether the error message is empty, then through onRequestDone
 * with no body.
 */
package com.example.mtw.myStore.account;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RequestErrorListener implements Response.ErrorListener {
    final DataLoader dataLoader;

    RequestErrorListener(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String error = TextUtils.isEmpty(volleyError.getMessage()) ? "请检查网络"
                : "当前网络不可用";
        dataLoader.mOnNetCommunicateListener.onError(-2, error);
        dataLoader.mOnNetCommunicateListener.onRequestDone(-2, null);
    }
}
