/*
 * On a successful reply, parses the body into a HistoryListBean, appends its entries to the
 * activity's history_list and notifies historyAdapter. The list is not cleared here, so each
 * successful reply adds to the entries already shown.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.HistoryListBean;

import org.json.JSONObject;

class HistoryLoadListener implements r<JSONObject> {
    private final Activity_Jinbiyewu activity;

    HistoryLoadListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        int result = ResponseParser.parseStoreSatus(arg1.toString());
        if (result == 0) {
            // The whole body is parsed, so the entries must sit in the top-level field that
            // getList reads.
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
