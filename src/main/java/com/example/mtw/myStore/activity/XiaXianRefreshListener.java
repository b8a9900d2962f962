/*
 * Connects the list view's load-more and refresh callbacks to the activity's data getter. Both ask
 * the same store list endpoint with the current token and tokenType 2.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ApiUrls;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class XiaXianRefreshListener implements OnLoadMoreListener {
    private final Activity_XiaXianLieBiao activity;
    /**
     * A single map is reused across calls; each call overwrites both keys, so the token read is
     * the one current at that call.
     */
    Map map;

    XiaXianRefreshListener(Activity_XiaXianLieBiao activity) {
        this.activity = activity;
        map = new HashMap();
    }

    @Override
    public void onGetMoreCall() {
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        activity.mDataGetor.getMoreData(ApiUrls.getStoreXiaxianList, map);

    }

    @Override
    public void onRefreshCall() {
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        activity.mDataGetor.getNewData(ApiUrls.getStoreXiaxianList, map);
    }


}
