package com.example.mtw.activity.person;

import com.example.mtw.customview.OnLoadMoreListener;

/**
 * Pull-down asks Hongbao_Activity for page 1 again; reaching the end asks for the next page.
 */
class HongbaoRefreshListener implements OnLoadMoreListener {
    final Hongbao_Activity activity;

    HongbaoRefreshListener(Hongbao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshCall() {
        activity.pageIndex = 1;
        activity.downData();
    }

    @Override
    public void onGetMoreCall() {
        activity.pageIndex++;
        activity.downData();
    }
}
