package com.example.mtw.common;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Tells the user a request failed on the network and to try again later.
 */
public class DefaultErrorListener implements Response.ErrorListener {
    /** The context of the screen that sent the request; the message goes out as a toast. */
    public DefaultErrorListener(Context context) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast("网络连接失败，请稍后再试");
    }
}
