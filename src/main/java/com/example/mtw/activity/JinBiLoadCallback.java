/*
 * Receives results of JinBi_JiLu_Activity's paged gold-record requests. onNewDataReach replaces
 * the rows and the gold balance, and onMoreDataReach appends a page. Both end with onRequestDone,
 * flag 2748 and the page size, which turns load-more on for a non-empty page and off for an empty
 * one.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.GoldRecordResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.NetCommunicateListener;
import com.google.gson.Gson;

class JinBiLoadCallback implements NetCommunicateListener {
    final JinBi_JiLu_Activity activity;

    JinBiLoadCallback(JinBi_JiLu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        // Codes -2 and -3, and every code other than 0, mark the list as failed and toast the
        // error text. Only code 0 looks at the load-more state.
        if (i == -2 || i == -3) {
            activity.my_listview.notifyDataGetError();
            ToastUtil.showToast(s);
        } else if (i == 0) {
            // With load-more on, code 0 reports that no more data exists and turns load-more off.
            // With it off, the refresh is simply marked as done.
            if (activity.my_listview.getCanLoadMore()){ // 没有更多数据
                ToastUtil.showToast("无更多数据");
                activity.my_listview.setLoadMoreEnable(false);
            } else {
                activity.my_listview.notifyRefreshSuccess();
            }
        } else {
            activity.my_listview.notifyDataGetError();
            ToastUtil.showToast(s);
        }
    }

    @Override
    public void onMoreDataReach(int i, String s) {
        GoldRecordResponse response = new Gson().fromJson(s,GoldRecordResponse.class);
        if (ResponseParser.parseSatus(s) == 0) {
            activity.date.addAll(response.getList());
            activity.adapter.notifyDataSetChanged();
        }
        activity.my_listview.notifyLoadMoreSuccess();
        onRequestDone(2748, response.getList().size() + "");
    }

    @Override
    public void onNewDataReach(String s) {
        activity.date.clear();
        GoldRecordResponse response = new Gson().fromJson(s,GoldRecordResponse.class);
        if (ResponseParser.parseSatus(s) == 0) {
            activity.tv_jinbi.setText(response.getCurrentGold()+"");
            activity.date.addAll(response.getList());
            activity.adapter.notifyDataSetChanged();
        }
        activity.my_listview.notifyRefreshSuccess();
        onRequestDone(2748, response.getList().size() + "");
    }

    @Override
    public void onRequestDone(int flag, String arg) {
        if (flag == 2748) {
            // Example: a page of 10 rows arrives as "10" and enables load-more, while a page of 0
            // rows arrives as "0" and disables it.
            if (Integer.parseInt(arg) > 0) {
                activity.my_listview.setLoadMoreEnable(true);
            } else {
                activity.my_listview.setLoadMoreEnable(false);
            }
        }
    }
}
