/*
 * Appends a further page of history records to Activity_Store_Main, with the same steps as the
 * first-page load. Gson parses the reply into HistoryListBean when the store status is 0, result
 * code 1 logs out, 99 shows a busy toast, and other codes pass silently.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.bean.HistoryListBean;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 加载更多历史记录时的请求回调
 */
class HistoryMoreResponseListener implements r<JSONObject> {

    private final Activity_Store_Main store;

    HistoryMoreResponseListener(Activity_Store_Main store) {
        this.store = store;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            HistoryListBean historyBean = new Gson().fromJson(
                    response.toString(), HistoryListBean.class);
            // New records go after those already shown, and notifyDataSetChanged must follow
            // addAll so the adapter redraws with the grown list.
            store.history_list.addAll(historyBean.getList());
            store.historyAdapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();

        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }

}
