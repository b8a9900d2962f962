/*
 * Pull to refresh reloads the record list through getDate; loading more does nothing.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.OnLoadMoreListener;

/**
 * 上拉加载更多和下拉刷新的回调
 */
class ZhongJiangRefreshListener implements OnLoadMoreListener {

    private final ZhongJiangRecord_Acitvity activity;

    ZhongJiangRefreshListener(ZhongJiangRecord_Acitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshCall() {
        activity.getDate();
    }

    @Override
    public void onGetMoreCall() {

    }
}
