/*
 * Receives paged commission records for YongJinJiLu_Activity. Each reply is mapped to
 * CommissionPageResponse, and its hasNextPage flag turns load-more on or off. Its list then goes
 * into testData before the list view's state is closed and the adapter refreshed. A refresh clears
 * testData first; a load-more appends. Errors close the list state with a toast.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.CommissionPageResponse;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.google.gson.Gson;

class YongJinDataCallback implements NetCommunicateListener {
    final YongJinJiLu_Activity activity;

    YongJinDataCallback(YongJinJiLu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Only code 0 is handled apart. Codes -2, -3 and any other nonzero code all mark a data
        // error and toast errMsg.
        if (errCode != -2 && errCode != -3) {
            // With code 0, a list still open for loading more gets a "no more data" toast.
            // Otherwise the pending refresh is closed as successful.
            if (errCode == 0) {
                if (activity.refreshableListView.getCanLoadMore()) {
                    ToastUtil.showToast("无更多数据");
                } else {
                    activity.refreshableListView.notifyRefreshSuccess();
                }
            } else {
                activity.refreshableListView.notifyDataGetError();
                ToastUtil.showToast(errMsg);
            }
        } else {
            activity.refreshableListView.notifyDataGetError();
            ToastUtil.showToast(errMsg);
        }
    }

    @Override
    public void onMoreDataReach(int requestCode, String resultMsg) {
        Gson gson = new Gson();
        CommissionPageResponse bean = gson.fromJson(resultMsg, CommissionPageResponse.class);
        // Rows are added with no code check. A hasNextPage of 0 becomes "0" and disables further
        // loads.
        onRequestDone(256, String.valueOf(bean.getHasNextPage()));
        activity.testData.addAll(bean.getList());
        activity.refreshableListView.notifyLoadMoreSuccess();
        activity.yongJinJiLu_list_adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String resultMsg) {
        // testData is cleared before parsing, so a refresh replaces the rows instead of adding to
        // them.
        activity.testData.clear();
        Gson gson = new Gson();
        CommissionPageResponse bean = gson.fromJson(resultMsg, CommissionPageResponse.class);
        onRequestDone(256, String.valueOf(bean.getHasNextPage()));
        activity.testData.addAll(bean.getList());
        activity.refreshableListView.notifyRefreshSuccess();
        activity.yongJinJiLu_list_adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDone(int requestCode, String hasNextPage) {
        // Only request code 256 is handled, and both data paths pass 256.
        switch (requestCode) {
            case 256:
                // 分页请求：hasNextPage 为 "0" 时关闭加载更多
                if (hasNextPage.equals("0")) {
                    activity.refreshableListView.setLoadMoreEnable(false);
                } else {
                    activity.refreshableListView.setLoadMoreEnable(true);
                }
                break;
        }
    }
}
