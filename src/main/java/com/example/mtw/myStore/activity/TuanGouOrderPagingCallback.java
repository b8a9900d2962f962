/*
 * Implements the refresh and load-more callbacks for Activity_TuanGouZhongChou_Order. Refresh runs
 * mDataGetor.getNewData and load-more runs getMoreData, both against the same endpoint with one
 * fixed parameter map.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ApiUrls;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class TuanGouOrderPagingCallback implements OnLoadMoreListener {

    private Map params;
    private final Activity_TuanGouZhongChou_Order ord;

    TuanGouOrderPagingCallback(Activity_TuanGouZhongChou_Order order) {
        ord = order;
        // Filled once at construction: the token and launchId are captured then, and pageSize 15
        // matches the full-page test in TuanGouOrderLoadListener.
        params = new HashMap();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        params.put("pageSize", 15);
        params.put("launchId", ord.launchId);
    }

    @Override
    public void onGetMoreCall() {
        ord.mDataGetor.getMoreData(ApiUrls.BrandActivityGrouponRegister_GetPageListByLaunchId, params);
    }

    @Override
    public void onRefreshCall() {
        ord.mDataGetor.getNewData(ApiUrls.BrandActivityGrouponRegister_GetPageListByLaunchId, params);
    }
}
