/*
 * Loads a page of history records into Activity_Store_Main. On store status 0 the whole reply is
 * parsed with Gson into HistoryListBean, its list is added to history_list, and historyAdapter is
 * told to redraw. Result code 1 logs out, 99 shows a busy toast, and other codes are ignored.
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
 * 加载历史记录列表的请求回调
 */
class HistoryListResponseListener implements r<JSONObject> {

    private final Activity_Store_Main store;

    HistoryListResponseListener(Activity_Store_Main store) {
        this.store = store;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            HistoryListBean historyBean = new Gson().fromJson(
                    response.toString(), HistoryListBean.class);
            // Entries are appended rather than replaced, so items already in history_list stay
            // ahead of this page.
            store.history_list.addAll(historyBean.getList());
            store.historyAdapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }

}
