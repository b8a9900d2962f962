/*
 * Receives DataLoader results for one subordinate dialog and pushes them into that dialog's list.
 * New data replaces testData, more data appends to it, and both run the current phone filter
 * through toSearch so ListData and the nested adapter stay filtered. Each response's hasNextPage
 * goes to onRequestDone with flag 256 to switch load-more on or off. Errors are split by code,
 * with 0 handled as an end-of-data case and every other code as a failed fetch with its message
 * shown.
 */
package com.example.mtw.adapter;

import android.widget.EditText;

import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.example.mtw.myStore.bean.StorePageBean;
import com.google.gson.Gson;

import java.util.List;

class SubordinateDataListener implements NetCommunicateListener {
    final SubordinateAdapter adapter;
    final List testData;
    final EditText et_phone;
    final List ListData;
    final SubordinateAdapter xiaXian_Adapter;
    final RefreshableListView mListView;

    SubordinateDataListener(SubordinateAdapter adapter, List testData, EditText et_phone, List ListData, SubordinateAdapter xiaXian_Adapter, RefreshableListView mListView) {
        this.adapter = adapter;
        this.testData = testData;
        this.et_phone = et_phone;
        this.ListData = ListData;
        this.xiaXian_Adapter = xiaXian_Adapter;
        this.mListView = mListView;
    }

    @Override
    public void onError(int error, String errorMsg) {
        // Codes -2 and -3 take the same path as any other nonzero code: mark the fetch failed and
        // show the message.
        if (error == -2 || error == -3) {
            mListView.notifyDataGetError();
            ToastUtil.showToast(errorMsg);
        } else if (error == 0) {
            if (mListView.getCanLoadMore()) {
                ToastUtil.showToast("无更多数据");
            } else {
                mListView.notifyRefreshSuccess();
            }
        } else {
            mListView.notifyDataGetError();
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onNewDataReach(String result) {
        // Cleared before parsing, so a refresh drops earlier pages even when the response code is
        // not a success.
        testData.clear();
        Gson gson = new Gson();
        StorePageBean pageBean = gson.fromJson(result, StorePageBean.class);
        // Runs before the code check, so load-more follows hasNextPage whatever the code: 0
        // becomes "0" and turns it off, 1 becomes "1" and leaves it on.
        onRequestDone(256, String.valueOf(pageBean.getHasNextPage()));
        // Only code "00" adds rows and calls notifyRefreshSuccess; any other code leaves testData
        // empty.
        if (pageBean.getCode().equals("00")) {
            testData.addAll(pageBean.getList());
            adapter.toSearch(et_phone.getText().toString(), testData, ListData, xiaXian_Adapter);
            mListView.notifyRefreshSuccess();
        }
    }
    @Override
    public void onMoreDataReach(int error, String result) {
        Gson gson = new Gson();
        StorePageBean pageBean = gson.fromJson(result, StorePageBean.class);
        onRequestDone(256, String.valueOf(pageBean.getHasNextPage()));
        if (pageBean.getCode().equals("00")) {
            // Appended, so the filter runs over all pages loaded so far.
            testData.addAll(pageBean.getList());
            adapter.toSearch(et_phone.getText().toString(), testData, ListData, xiaXian_Adapter);
            mListView.notifyLoadMoreSuccess();
        }
    }
    @Override
    public void onRequestDone(int flag, String result) {
        if (flag == 256) {
            //普通获取数据请求返回
            if (result.equals("0")) {
                //没有更多数据可加载
                mListView.setLoadMoreEnable(false);
            } else {
                //还有更多数据可供下载,动态设置上拉加载可用状态
                mListView.setLoadMoreEnable(true);
            }
        }
    }
}
