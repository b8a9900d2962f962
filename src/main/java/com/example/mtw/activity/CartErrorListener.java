/*
 * On any Volley error for the cart request, tells the fragment's lv_gouwuche list that fetching
 * failed. The error itself is not inspected or shown.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * 网络请求失败时回调，通知列表获取数据失败。
 */
class CartErrorListener implements Response.ErrorListener {
    final GouwucheFragment fragment;

    CartErrorListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.lv_gouwuche.notifyDataGetError();
    }
}
