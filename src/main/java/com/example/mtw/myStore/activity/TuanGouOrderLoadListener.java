/*
 * Receives paged results for Activity_TuanGouZhongChou_Order and updates listData,
 * refreshableListView and adapter together. Each body is parsed with Gson into
 * TuanGouOrderPageBean: new data clears the list first, while more data appends. Load-more is left
 * on only when a page brings 15 rows, the pageSize TuanGouOrderPagingCallback requests.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.bean.TuanGouOrderPageBean;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

class TuanGouOrderLoadListener implements NetCommunicateListener {

    private final Activity_TuanGouZhongChou_Order act;

    TuanGouOrderLoadListener(Activity_TuanGouZhongChou_Order order) {
        act = order;
    }

    @Override
    public void onError(int statusCode, String msg) {
        // Status 1 logs the user out; other errors tell the list view the fetch failed.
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
        TuanGouOrderPageBean dataSet = new Gson().fromJson(responseBody, TuanGouOrderPageBean.class);
        act.listData.addAll(dataSet.getList());
        act.refreshableListView.notifyLoadMoreSuccess();
        // Fewer than 15 rows means the last page: 15 keeps load-more on, 9 turns it off.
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
        TuanGouOrderPageBean dataSet = new Gson().fromJson(responseBody, TuanGouOrderPageBean.class);
        act.listData.addAll(dataSet.getList());
        // Measured after clear, so this is the size of the first page alone.
        if (act.listData.size() < 15) {
            act.refreshableListView.setLoadMoreEnable(false);
        } else {
            act.refreshableListView.setLoadMoreEnable(true);
        }
        act.refreshableListView.notifyRefreshSuccess();
        act.adapter.notifyDataSetChanged();
    }
}
