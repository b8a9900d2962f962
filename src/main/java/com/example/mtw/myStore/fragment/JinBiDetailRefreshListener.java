package com.example.mtw.myStore.fragment;

import com.example.mtw.common.ServerUrls;
import com.example.mtw.customview.OnLoadMoreListener;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the first or next page of the store's gold coin records (store token, tokenType 2, the
 * page's period in days).
 */
class JinBiDetailRefreshListener implements OnLoadMoreListener {
    private final JinBidetail_Fragment fragment;

    JinBiDetailRefreshListener(JinBidetail_Fragment fragment) {
        this.fragment = fragment;
    }

    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("day", fragment.day);
        return map;
    }

    @Override
    public void onRefreshCall() {
        fragment.mDataGetor.getNewData(ServerUrls.GetStoreGolPageList, params());
    }

    @Override
    public void onGetMoreCall() {
        fragment.mDataGetor.getMoreData(ServerUrls.GetStoreGolPageList, params());
    }
}
