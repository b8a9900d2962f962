/*
 * Appends the entries from a successful reply, parsed as a HistoryListBean, to history_list and
 * refreshes historyAdapter. Nothing is cleared first, so the new entries follow whatever the list
 * already holds.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.HistoryListBean;

import org.json.JSONObject;

class HistoryRefreshListener implements r<JSONObject> {
    private final Activity_Jinbiyewu activity;

    HistoryRefreshListener( Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        int result = ResponseParser.parseStoreSatus(arg1.toString());
        if (result == 0) {
            // Parsing uses the full body text, so the list field must sit at the top level of the
            // JSON.
            HistoryListBean history_bean = new Gson().fromJson(arg1.toString(), 
                    HistoryListBean.class);
            activity.
                    history_list.addAll(history_bean.getList());
            activity.historyAdapter.notifyDataSetChanged();

        } else if (ResponseParser.getResultCode(arg1) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(arg1) == 99) {
            activity.Toast("服务器繁忙，请稍后再试");
        } else {
            activity.Toast(ResponseParser.parseStoreMsg(arg1));
        }
    }
}
