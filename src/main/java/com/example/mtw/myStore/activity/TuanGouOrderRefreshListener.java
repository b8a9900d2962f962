/*
 * Implements ListRefreshListener for Activity_TuanGouZhongChou_Order: each ListreFresh call starts
 * an automatic refresh of refreshableListView.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.adapter.ListRefreshListener;

class TuanGouOrderRefreshListener implements ListRefreshListener {

    private final Activity_TuanGouZhongChou_Order act;

    TuanGouOrderRefreshListener(Activity_TuanGouZhongChou_Order order) {
        act = order;
    }

    @Override
    public void ListreFresh() {
        act.refreshableListView.startAutoRefresh();
    }
}
