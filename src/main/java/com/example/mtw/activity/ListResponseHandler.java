/*
 * Handles one page of list data for Activity_Register_Succeed_Duihuan. It first clears isLoading.
 * On status 0 it maps the body with Gson to ProductSummaryResponse, appends the res items to
 * activity.data, and notifies the adapter. An empty page also sets isCanLoadMore to false.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.ProductSummaryResponse;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity_Register_Succeed_Duihuan的列表数据请求返回监听器
 *
 */
class ListResponseHandler implements r<String> {
    private final Activity_Register_Succeed_Duihuan activity;

    ListResponseHandler(Activity_Register_Succeed_Duihuan activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object s, String response) {
        try {
            // isLoading is cleared before parsing, so a malformed body, whose JSONException is
            // only printed, still lets the next load start.
            activity.isLoading = false;
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");
            // getString throws if mes is missing, so a body without mes is dropped even when its
            // status is 0.
            String mes = object.getString("mes");
            if (status == 0) {
                Gson gson = new Gson();
                ProductSummaryResponse mResponse = gson.fromJson(response.toString(), ProductSummaryResponse.class);

                // Items are appended and never replace earlier pages; an empty res still reaches
                // addAll and notify, which change nothing.
                if (mResponse.getRes().size() <= 0) {
                    activity.isCanLoadMore = false;
                }
                activity.data.addAll(mResponse.getRes());
                activity.adapter.notifyDataSetChanged();
            } else if (status == 99) {
                // Status 99 is passed to ServerBusyNotice.code99; any other non-zero status shows
                // mes as a toast.
                ServerBusyNotice.code99(mes);
            } else {
                ToastUtil.showToast(mes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
