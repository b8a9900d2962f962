/*
 * Loads a page of stores. It clears isLoading, and on status 0 replaces the activity's
 * storeXiaXian_list with the stores in the reply that have a non-zero store id, then refreshes
 * store_xp_adapter. Failures log out on code 1, toast busy on 99, or toast the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.bean.StoreItemBean;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class StoreXiaXianResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;

    StoreXiaXianResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject1) {
        // Cleared before any parsing, so ListLoadMoreScrollListener can request another page even
        // after a failed reply.
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(jsonObject1.toString()) == 0) {
            activity.storeXiaXian_bean = new Gson().fromJson(jsonObject1.toString(), PagedListResponse.class);
            // Cleared on every reply, so the shown rows are replaced by this page rather than
            // appended to.
            activity.storeXiaXian_list.clear();
            List<StoreItemBean> list = new ArrayList<>();
            for (int i = 0; i < activity.storeXiaXian_bean.getList().size(); i++) {
                if (activity.storeXiaXian_bean.getList().get(i).getStoreId() != 0) {
                    list.add(activity.storeXiaXian_bean.getList().get(i));
                }
            }
            activity.storeXiaXian_list.addAll(list);
            activity.store_xp_adapter.notifyDataSetChanged();
        } else {
            if (ResponseParser.getResultCode(jsonObject1) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject1) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            } else {
                activity.Toast(ResponseParser.parseStoreMsg(jsonObject1));
            }
        }
    }
}
