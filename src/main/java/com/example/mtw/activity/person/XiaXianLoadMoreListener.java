/*
 * Forwards the list's refresh and load-more calls to the activity's data getter for the downline
 * list URL. Both requests use the activity's shared parameter map, so they send the same filters.
 */
package com.example.mtw.activity.person;

import com.example.mtw.common.ApiUrls;
import com.example.mtw.customview.OnLoadMoreListener;

class XiaXianLoadMoreListener implements OnLoadMoreListener {
    final XiaXianList_Activity activity;

    XiaXianLoadMoreListener(XiaXianList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetMoreCall() {
        activity.mDataGetor.getMoreData(ApiUrls.getStoreXiaxianList, activity.map);
    }

    @Override
    public void onRefreshCall() {
        activity.mDataGetor.getNewData(ApiUrls.getStoreXiaxianList, activity.map);
    }
}
