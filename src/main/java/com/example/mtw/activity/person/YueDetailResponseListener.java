/*
 * Handles one page of YueDetail_Activity's record list. The "code" string maps to 0 for "00", 99
 * for "99" and -5 otherwise. Code 0 appends the page and refreshes the adapter, 99 goes to
 * ServerBusyNotice, and any other code toasts the server's msg.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.Yue_Detail_Bean;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class YueDetailResponseListener implements r<JSONObject> {
    final YueDetail_Activity activity;

    YueDetailResponseListener(YueDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, JSONObject response) {
        try {
            // isLoading is cleared before parsing, so even a bad reply frees the scroll listener
            // to ask again.
            activity.isLoading = false;

            String status = response.getString("code");
            String message = response.getString("msg");
            // -5 is the fallback for any unlisted code string; "01", for example, ends in the
            // default toast branch.
            int code = -5;
            switch (status) {
                case "00":
                    code = 0;
                    break;
                case "99":
                    code = 99;
                    break;
            }
            switch (code) {
                case 0:
                    Gson gson = new Gson();
                    activity.bean = gson.fromJson(response.toString(), Yue_Detail_Bean.class);
                    activity.data.addAll(activity.bean.getList());
                    // An empty page stops further loads, and YueDetailScrollListener then shows
                    // its last-page toast instead.
                    activity.isCanLoadMore = !activity.bean.getList().isEmpty();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 99:
                    ServerBusyNotice.code99(message);
                    break;
                default:
                    ToastUtil.showToast(message);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
