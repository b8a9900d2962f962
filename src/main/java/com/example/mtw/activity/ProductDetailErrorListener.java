/*
 * When the product-detail request fails at the network level, shows a busy-system toast and closes
 * Product_Detail_Activity.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.common.ToastUtil;

class ProductDetailErrorListener implements Response.ErrorListener {
    final Product_Detail_Activity activity;

    ProductDetailErrorListener(Product_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showToast("系统繁忙，请稍后再试");
        activity.finish();
    }
}
