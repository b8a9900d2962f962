/*
 * Turns the list view's refresh and load-more calls into requests to ServerUrls.FriendsList
 * through the fragment's mDataGetor, using getNewData for a refresh and getMoreData for more.
 */
package com.example.mtw.fragment;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

class XiaXianHaoYouRefreshListener implements OnLoadMoreListener {
    private final XiaXianHaoYouList_Fragment fragment;
    /**
     * One map is reused for every call, and the token is read again from UserUtil each time, so a
     * changed token replaces the old entry.
     */
    Map params;

    XiaXianHaoYouRefreshListener(XiaXianHaoYouList_Fragment fragment) {
        this.fragment = fragment;
        params = new HashMap();
    }

    @Override
    public void onGetMoreCall() {
        params.put("token", UserUtil.getToken(fragment.getContext()));
        // tokenType is always sent as the integer 1.
        params.put("tokenType", 1);
        fragment.mDataGetor.getMoreData(ServerUrls.FriendsList,params);
    }

    @Override
    public void onRefreshCall() {
        params.put("token", UserUtil.getToken(fragment.getContext()));
        params.put("tokenType", 1);
        fragment.mDataGetor.getNewData(ServerUrls.FriendsList, params);
    }
}
