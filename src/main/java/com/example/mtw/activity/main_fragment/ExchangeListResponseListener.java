/*
 * Turns the server's reply to the exchange-list request into items for Huodong_Activity. A status
 * of 0 makes Gson map the body to a ProductSummaryResponse, whose items go into the activity's
 * shared list before the grid redraws. Any other status, or a body that is not JSON, shows only an
 * error toast.
 */
package com.example.mtw.activity.main_fragment;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummaryResponse;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeListResponseListener implements r<String> {

    final Huodong_Activity activity;

    ExchangeListResponseListener(Huodong_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The status is read with a plain JSONObject first, so Gson runs only on successful
            // bodies.
            if (json.getInt("status") == 0) {
                ProductSummaryResponse simpleResponse = new Gson().fromJson(response, ProductSummaryResponse.class);
                // Items are appended to the list object the adapter already holds, so
                // notifyDataSetChanged is enough to show them.
                activity.data.addAll(simpleResponse.getRes());
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and shows a toast, with no change to the list.
            e.printStackTrace();
            ToastUtil.showToast("哎呀!服务器出错了呢");
        }
    }
}
