/*
 * Receives results from the list's data getter and applies them to the activity's listData,
 * adapter and loading list view. New data clears listData before parsing, while more data appends
 * to it. Both first pass hasNextPage to onRequestDone with type 256, which turns load-more off for
 * "0" and on otherwise. onError turns error types into list-view notifications, toasts or a
 * logout.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.StorePageBean;
import com.google.gson.Gson;

class XiaXianListDataCallback implements NetCommunicateListener {

    private final Activity_XiaXianLieBiao activity;

    XiaXianListDataCallback(Activity_XiaXianLieBiao activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int type, String hint) {

        // Types -2 and -3 and any unlisted type are handled alike: the list view is told the fetch
        // failed and the hint is toasted.
        switch (type) {
            case -2:
            case -3:
                activity.listView.notifyDataGetError();
                ToastUtil.showToast(hint);
                break;
            case 0:
                // 无数据返回：加载更多时提示，否则结束刷新
                if (activity.listView.getCanLoadMore()) {
                    ToastUtil.showToast("无更多数据");
                } else {
                    activity.listView.notifyRefreshSuccess();// 成功下刷新操作
                }
                break;
            case 1:
                UserAccount.getInstance().onLogout();
                break;
            default:
                activity.listView.notifyDataGetError();
                ToastUtil.showToast(hint);
                break;
        }

    }

    @Override
    public void onMoreDataReach(int type, String response) {
        StorePageBean bean = new Gson().fromJson(response, StorePageBean.class);
        // 首先判断hasNextPage 状态
        onRequestDone(256, String.valueOf(bean.getHasNextPage()));// 处理下一页数据
        if (bean.getCode().equals("00")) {

            activity.listData.addAll(bean.getList());
            activity.listView.notifyLoadMoreSuccess();// 成功下加载更多操作
            activity.xiaXianLieBiao_adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onNewDataReach(String response) {
        // listData is cleared before the reply is parsed, so a refresh whose code is not 00 leaves
        // the list empty.
        activity.listData.clear();
        StorePageBean bean = new Gson().fromJson(response, StorePageBean.class);
        // 首先判断hasNextPage 状态
        onRequestDone(256, String.valueOf(bean.getHasNextPage()));// 处理下一页数据
        if (bean.getCode().equals("00")) {

            activity.listData.addAll(bean.getList());
            activity.listView.notifyRefreshSuccess();// 成功下刷新操作
            activity.xiaXianLieBiao_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestDone(int type, String msg) {
        switch (type) {
            case 256:
                // 根据是否有下一页开关加载更多
                if (msg.equals("0")) {
                    activity.listView.setLoadMoreEnable(false);

                } else {
                    activity.listView.setLoadMoreEnable(true);
                }

                break;

            default:
                break;
        }

    }
}
