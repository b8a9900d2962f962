/*
 * Appends one page of records to YinbiActivity's list. On status 0 the reply is mapped to
 * CouponListResponse, its res entries are added to data and the adapter is refreshed. An empty
 * page clears isCanLoadMore, which YinbiTouchListener checks before asking for another page.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.CouponListResponse;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class YinbiListListener implements r<String> {
    final YinbiActivity activity;

    YinbiListListener(YinbiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, String response) {
        // isLoading is cleared first, so even a failed or unparsable reply lets the next page be
        // requested.
        activity.isLoading = false;
        JSONObject object = null;
        try {
            object = new JSONObject(response);
            int status = object.getInt("status");
            if (status == 0) {
                Gson gson = new Gson();
                CouponListResponse beans = gson.fromJson(response, CouponListResponse.class);
                activity.data.addAll(beans.getRes());
                activity.isCanLoadMore = !beans.getRes().isEmpty();
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
