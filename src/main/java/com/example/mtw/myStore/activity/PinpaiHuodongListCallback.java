/*
 * Handles the reply to the brand activity list request. A status of 0 parses the "list" array with
 * Gson into beans and replaces the activity's rows, code 1 logs the user out, and any other code
 * shows the server's message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * Fills the brand activity list from its reply: code 0 replaces the rows, 1 logs out, anything
 * else shows the server's message.
 */
class PinpaiHuodongListCallback implements r<JSONObject> {
    final Activity_PinpaiHuodong_List activity;

    PinpaiHuodongListCallback(Activity_PinpaiHuodong_List activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // The reply must contain a "list" array. If it has no such array, optJSONArray returns
            // null and the toString call throws.
            List<StoreBrandActivityById_Bean> list = new Gson().fromJson(response.optJSONArray("list").toString(),
                    new TypeToken<List<StoreBrandActivityById_Bean>>() {
                    }.getType());
            // Clearing before adding makes a repeated reply replace the rows instead of appending
            // duplicates. The notify call afterwards redraws the list with the new data.
            activity.listData.clear();
            activity.listData.addAll(list);
            activity.adapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast(ResponseParser.parseStoreMsg(response));
        }
    }
}
