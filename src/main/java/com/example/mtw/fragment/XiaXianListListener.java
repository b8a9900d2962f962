/*
 * Updates XiaXianList_Fragment's list from replies parsed as PagedListResponse. A refresh clears
 * testData and a load-more keeps it. In both cases the page is added, and the list view and
 * adapter are notified, only when the code is "00". Every reply's hasNextPage goes through
 * onRequestDone under request code 256 to toggle load-more. onError turns error sources into
 * toasts or list states.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.google.gson.Gson;

class XiaXianListListener implements NetCommunicateListener {
    private final XiaXianList_Fragment fragment;

    XiaXianListListener(XiaXianList_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorSrc, String errorMsg) {
        // Sources -2 and -3, and any unlisted value, mark the fetch as failed and show errorMsg.
        switch (errorSrc) {
            case -2:
            case -3:
                fragment.mListView.notifyDataGetError();
                ToastUtil.showToast(errorMsg);
                break;
            // With load-more on, source 0 toasts that there is no more data; with it off, the
            // refresh is ended as a success.
            case 0: // 无更多数据
                if (fragment.mListView.getCanLoadMore()) {
                    ToastUtil.showToast("无更多数据");
                }else {
                    fragment.mListView.notifyRefreshSuccess();
                }
                break;
            default:
                fragment.mListView.notifyDataGetError();
                ToastUtil.showToast(errorMsg);
                break;
        }
    }

    @Override
    public void onMoreDataReach(int reqCode, String result) {

        PagedListResponse model  = new Gson().fromJson(result, PagedListResponse.class);
// 告知列表是否还有更多数据
        onRequestDone(256,
                String.valueOf(model.getHasNextPage()));
        // Load-more has already been toggled above whatever the code is; only the append and the
        // notifications wait for "00".
        if (model.getCode().equals("00")) {
            fragment.testData.addAll(model.getList());// 取得数据
            fragment.mListView.notifyLoadMoreSuccess();
            fragment.xiaXian_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewDataReach(String result) {
        // testData is emptied whatever the reply code; the new page is added only when the code is
        // "00".
        fragment.testData.clear();
        PagedListResponse model  = new Gson().fromJson(result, PagedListResponse.class);
// 告知列表是否还有更多数据
        onRequestDone(256,String.valueOf(model.getHasNextPage()));
        if (model.getCode().equals("00")) {
            fragment.testData.addAll(model.getList());// 取得数据
            fragment.mListView.notifyRefreshSuccess();
            fragment.xiaXian_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestDone(int reqCode, String result) {
        if (reqCode == 256){
            // Only the exact string "0" turns load-more off; any other value, for example "1",
            // turns it on.
            if (result.equals("0")){
                fragment.mListView.setLoadMoreEnable(false);
            }else {
                fragment.mListView.setLoadMoreEnable(true);
            }
        }
    }
}
