/*
 * Bridges a dialog list's refresh and load-more callbacks to DataLoader, requesting the
 * subordinate-list endpoint for one member in both cases.
 */
package com.example.mtw.adapter;

import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.myStore.account.DataLoader;
import com.example.mtw.myStore.bean.SubordinateInfo;

import java.util.HashMap;
import java.util.Map;

class SubordinateRefreshListener implements OnLoadMoreListener {
    final DataLoader mDataGetor;
    final SubordinateAdapter adapter;
    final SubordinateInfo data;
    Map map ;
    SubordinateRefreshListener(SubordinateAdapter adapter, SubordinateInfo data, DataLoader mDataGetor) {
        this.adapter = adapter;
        this.data = data;
        this.mDataGetor = mDataGetor;
        // A copy of the activity's parameters taken once here, so later changes to the activity's
        // map are not seen; memberId is then put last, overriding any memberId the activity
        // supplied.
        map = new HashMap();
        map.putAll(((XiaXianList_Activity) adapter.context).getMap());
        map.put("memberId", data.getMemberId());
    }

    @Override
    public void onGetMoreCall() {
        // Refresh and more receive the same map; they differ only in which DataLoader method is
        // called.
        mDataGetor.getMoreData(ApiUrls.getStoreXiaxianList, map);
    }

    @Override
    public void onRefreshCall() {
        mDataGetor.getNewData(ApiUrls.getStoreXiaxianList, map);
    }
}
