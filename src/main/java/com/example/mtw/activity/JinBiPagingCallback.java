/*
 * Starts gold-record requests for JinBi_JiLu_Activity. Refreshes go to dataGetor.getNewData and
 * load-more to getMoreData, both against ServerUrls.GetStoreGolPageList.
 */
package com.example.mtw.activity;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.TokenParams;
import com.example.mtw.customview.OnLoadMoreListener;

import java.util.Map;

//分页监听
class JinBiPagingCallback implements OnLoadMoreListener {
    final JinBi_JiLu_Activity activity;
    Map map;

    JinBiPagingCallback(JinBi_JiLu_Activity activity) {
        this.activity = activity;
        // One map from TokenParams.PMap is made here and reused by every call. Its "day" entry is
        // overwritten each time with the current activity.type.
        map = TokenParams.PMap();
    }

    @Override
    public void onGetMoreCall() {
        map.put("day", activity.type);
        activity.dataGetor.getMoreData(ServerUrls.GetStoreGolPageList, map);
    }

    @Override
    public void onRefreshCall() {
        map.put("day", activity.type);
        activity.dataGetor.getNewData(ServerUrls.GetStoreGolPageList, map);
    }
}
