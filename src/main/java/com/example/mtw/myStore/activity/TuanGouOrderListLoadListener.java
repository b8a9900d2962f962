/*
 * Receives paged results for Activity_TuanGouZhongChou_Order_List and keeps listData,
 * refreshableListView and adapter in step. Both paths parse the body with Gson into
 * TuanGouOrderListPageBean: a refresh replaces listData and a load-more appends to it. Load-more
 * stays enabled only after a full page of 15 rows, the pageSize sent by
 * TuanGouOrderListPagingCallback.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.bean.TuanGouOrderListPageBean;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

class TuanGouOrderListLoadListener implements NetCommunicateListener {

    private final Activity_TuanGouZhongChou_Order_List act;

    TuanGouOrderListLoadListener(Activity_TuanGouZhongChou_Order_List order) {
        act = order;
    }

    @Override
    public void onError(int statusCode, String msg) {
        // Status 1 logs out; every other error marks the list's fetch as failed.
        if (statusCode == 1) {
            UserAccount.getInstance().onLogout();
        } else {
            act.refreshableListView.notifyDataGetError();
        }
    }

    @Override
    public void onRequestDone(int statusCode, String failMsg) {

    }

    @Override
    public void onMoreDataReach(int statusCode, String responseBody) {
        TuanGouOrderListPageBean dataSet = new Gson().fromJson(responseBody,
                TuanGouOrderListPageBean.class);
        act.listData.addAll(dataSet.getList());
        act.refreshableListView.notifyLoadMoreSuccess();
        // A short page means no more data: 15 rows keep load-more on, while 14 turn it off.
        if (dataSet.getList().size() < 15) {
            act.refreshableListView.setLoadMoreEnable(false);
        } else {
            act.refreshableListView.setLoadMoreEnable(true);
        }
        act.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String responseBody) {
        act.listData.clear();
        TuanGouOrderListPageBean dataSet = new Gson().fromJson(responseBody,
                TuanGouOrderListPageBean.class);
        act.listData.addAll(dataSet.getList());
        // The size is checked after clearing, so it equals this first page's size.
        if (act.listData.size() < 15) {
            act.refreshableListView.setLoadMoreEnable(false);
        } else {
            act.refreshableListView.setLoadMoreEnable(true);
        }
        act.refreshableListView.notifyRefreshSuccess();
        act.adapter.notifyDataSetChanged();
    }

}
