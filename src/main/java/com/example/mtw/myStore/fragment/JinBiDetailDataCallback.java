/*
 * Writes straight into the package-visible listData, listView and adapter of the
 * JinBidetail_Fragment it is given, updating the list first, then the load-more state and the list
 * view's status, and only then the adapter.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.bean.GoldRecordResponse;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

/**
 * Fills a gold coin detail page: a refresh replaces the records, a further page appends them, and
 * an empty page turns load-more off.
 */
class JinBiDetailDataCallback implements NetCommunicateListener {
    private final JinBidetail_Fragment fragment;

    JinBiDetailDataCallback(JinBidetail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewDataReach(String response) {
        GoldRecordResponse bean = new Gson().fromJson(response, GoldRecordResponse.class);
        fragment.listData.clear();
        fragment.listData.addAll(bean.getList());
        // A page with zero records turns the list view's load-more off; a page with at least one
        // record keeps it on.
        fragment.listView.setLoadMoreEnable(!bean.getList().isEmpty());
        fragment.listView.notifyRefreshSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataReach(int pageIndex, String response) {
        GoldRecordResponse bean = new Gson().fromJson(response, GoldRecordResponse.class);
        fragment.listData.addAll(bean.getList());
        fragment.listView.setLoadMoreEnable(!bean.getList().isEmpty());
        fragment.listView.notifyLoadMoreSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDone(int parseStatus, String resultStr) {
    }

    @Override
    public void onError(int status, String msg) {
        // Status 1 logs the store out without a toast or an error state on the list; any other
        // status marks the load as failed and shows msg.
        if (status == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            fragment.listView.notifyDataGetError();
            ToastUtil.showToast(msg);
        }
    }
}
