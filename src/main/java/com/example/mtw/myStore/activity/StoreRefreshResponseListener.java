/*
 * Reacts to a reply for Activity_TuanGouZhongChou_Order_List: on store status 0 it starts an
 * automatic refresh of refreshableListView so the list reloads, and any other status is ignored
 * without feedback.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class StoreRefreshResponseListener implements r<JSONObject> {

    private final Activity_TuanGouZhongChou_Order_List act;

    StoreRefreshResponseListener(Activity_TuanGouZhongChou_Order_List orderList) {
        act = orderList;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            act.refreshableListView.startAutoRefresh();
        }
    }

}
