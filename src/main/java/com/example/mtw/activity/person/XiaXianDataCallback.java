/*
 * Drives the paged downline list of XiaXianList_Activity. Each new-page or more-page reply is
 * parsed into StorePageBean, and its hasNextPage flag switches load-more on or off. Only after
 * that are rows stored. Both paths append to testData and pass it, with the phone filter text, to
 * the adapter's toSearch. Errors close the list's refresh or load state with a toast.
 */
package com.example.mtw.activity.person;

import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.bean.StorePageBean;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.google.gson.Gson;

class XiaXianDataCallback implements NetCommunicateListener {
    final XiaXianList_Activity activity;

    XiaXianDataCallback(XiaXianList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Only code 0 is handled apart. Codes -2, -3 and every other nonzero code all mark a data
        // error and toast errMsg.
        if (errCode != -2 && errCode != -3) {
            // With code 0, a list still open for loading more gets a "no more data" toast.
            // Otherwise the pending refresh is closed as successful.
            if (errCode == 0) {
                if (activity.mListView.getCanLoadMore()) {
                    ToastUtil.showToast("无更多数据");
                } else {
                    activity.mListView.notifyRefreshSuccess();
                }
            } else {
                activity.mListView.notifyDataGetError();
                ToastUtil.showToast(errMsg);
            }
        } else {
            activity.mListView.notifyDataGetError();
            ToastUtil.showToast(errMsg);
        }
    }

    @Override
    public void onMoreDataReach(int requestCode, String resultMsg) {
        Gson gson = new Gson();
        StorePageBean bean = gson.fromJson(resultMsg, StorePageBean.class);
        // This is called before the code check, so load-more follows hasNextPage even when the
        // code is not "00". A hasNextPage of 0 becomes "0" and disables further loads.
        onRequestDone(256, String.valueOf(bean.getHasNextPage()));
        if (bean.getCode().equals("00")) {
            activity.testData.addAll(bean.getList());
            activity.xiaXian_Adapter.toSearch(activity.et_phone.getText().toString(),activity.testData,activity.ListData,activity.xiaXian_Adapter);
            activity.mListView.notifyLoadMoreSuccess();
        }
    }

    @Override
    public void onNewDataReach(String resultMsg) {
        // testData is cleared before parsing, so a reply whose code is not "00" leaves the list
        // empty.
        activity.testData.clear();
        Gson gson = new Gson();
        StorePageBean bean = gson.fromJson(resultMsg, StorePageBean.class);
        onRequestDone(256, String.valueOf(bean.getHasNextPage()));
        if (bean.getCode().equals("00")) {
            activity.testData.addAll(bean.getList());
            TextView title = (TextView) activity.findViewById(R.id.title);
            // A totalCount of 42, for example, gives the title "下线统计(42)".
            title.setText("下线统计" + "(" + bean.getTotalCount() + ")");
            activity.xiaXian_Adapter.toSearch(activity.et_phone.getText().toString(),activity.testData,activity.ListData,activity.xiaXian_Adapter);
            activity.mListView.notifyRefreshSuccess();
        }
    }

    @Override
    public void onRequestDone(int requestCode, String hasNextPage) {
        // Only request code 256 is handled, and both data paths pass 256.
        switch (requestCode) {
            case 256:
                // 分页请求：hasNextPage 为 "0" 时关闭加载更多
                if (hasNextPage.equals("0")) {
                    activity.mListView.setLoadMoreEnable(false);
                } else {
                    activity.mListView.setLoadMoreEnable(true);
                }
                break;
        }
    }
}
