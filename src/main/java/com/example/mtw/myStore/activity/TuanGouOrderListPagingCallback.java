/*
 * Implements the refresh and load-more callbacks for Activity_TuanGouZhongChou_Order_List. Refresh
 * calls mDataGetor.getNewData and load-more calls getMoreData, both with the same endpoint and one
 * shared parameter map.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ApiUrls;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class TuanGouOrderListPagingCallback implements OnLoadMoreListener {

    private Map params;
    private final Activity_TuanGouZhongChou_Order_List lis;

    TuanGouOrderListPagingCallback(Activity_TuanGouZhongChou_Order_List orderList) {
        lis = orderList;
        // Built once in the constructor: the token and activityId are captured when the callback
        // is created, and pageSize 15 matches the full-page test in TuanGouOrderListLoadListener.
        params = new HashMap();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        params.put("pageSize", 15);
        params.put("activityId", lis.activityId);
    }

    @Override
    public void onGetMoreCall() {
        lis.mDataGetor.getMoreData(ApiUrls.BrandActivityGrouponLaunch_GetPageListByActivityId, params);
    }

    @Override
    public void onRefreshCall() {
        lis.mDataGetor.getNewData(ApiUrls.BrandActivityGrouponLaunch_GetPageListByActivityId, params);
    }
}
