/*
 * Fills Helper_Activity's list from the help-center reply. On store status 0 the JSON is mapped to
 * HelpCenterBean, kept on the activity, and its list is appended to listdate before the adapter is
 * notified. Otherwise a "请求异常" toast is shown.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.HelpCenterBean;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class HelpCenterListener implements r<JSONObject> {
    final Helper_Activity activity;

    HelpCenterListener(Helper_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            activity.helpCenter_bean
                    = new Gson().fromJson(jsonObject.toString(), HelpCenterBean.class);
            activity.listdate.addAll(activity.helpCenter_bean.getList());
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.Toast("请求异常");
        }
    }
}
