/*
 * Turns the list's refresh and load-more calls into commission-history requests through the
 * activity's data getter. Each call first puts the current token and tokenType 1 into the
 * listener's own map.
 */
package com.example.mtw.activity.person;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

class YongJinLoadMoreListener implements OnLoadMoreListener {
    final YongJinJiLu_Activity activity;
    /**
     * The map is reused across calls; put replaces the same two keys each time, so it never grows.
     */
    Map map;

    YongJinLoadMoreListener(YongJinJiLu_Activity activity) {
        this.activity = activity;
        map = new HashMap();
    }

    @Override
    public void onGetMoreCall() {
        map.put("token", UserUtil.getToken(activity.context));
        map.put("tokenType", 1);
        activity.mDataGetor.getMoreData(ServerUrls.CommissionHistoryList, map);
    }

    @Override
    public void onRefreshCall() {
        map.put("token", UserUtil.getToken(activity.context));
        map.put("tokenType", 1);
        activity.mDataGetor.getNewData(ServerUrls.CommissionHistoryList, map);
    }
}
