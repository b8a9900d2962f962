/*
 * Handles the product-detail reply. A status of 0 closes the waiting dialog and, unless "mes" is
 * "没有该产品", maps the JSON to ProductDetailResponse, refreshes the activity and asks for the stock
 * of the first entry in res. Any other status toasts "mes" and closes the activity.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.ProductDetailResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailListener implements r<String> {
    final Product_Detail_Activity activity;

    ProductDetailListener(Product_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, String s) {
        String message = "";
        try {
            JSONObject json = new JSONObject(s);
            message = json.optString("mes");
        } catch (JSONException e) {
            // If the text is not JSON, finish is requested, but the status check below still runs
            // with an empty message.
            activity.finish();
            e.printStackTrace();
        }
        if (ResponseParser.parseSatus(s) == 0) {
            activity.waitingDialog.dismiss();
            if (!"没有该产品".equals(message)) {
                ProductDetailResponse response
                        = new Gson().fromJson(s, ProductDetailResponse.class);
                activity.refreshUi(response);
                activity.getKucun(response.getRes().get(0).getId());
            }
        } else {
            ToastUtil.showToast(message);
            activity.finish();
        }
    }
}
