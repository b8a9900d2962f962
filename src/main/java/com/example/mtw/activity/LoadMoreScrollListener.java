/*
 * Loads the next exchange page when a scroll comes to rest with the last row on screen. onScroll
 * keeps isCanLoading current, and onScrollStateChanged acts on it once the list is idle. It then
 * either tells the user there are no more pages or, unless a load is already running, sets
 * isLoading, bumps currentPage and calls downData.
 */
package com.example.mtw.activity;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

/**
 * 滑到底部加载数据
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final Activity_Register_Succeed_Duihuan duihuanActivity;

    LoadMoreScrollListener(Activity_Register_Succeed_Duihuan duihuanActivity) {
        this.duihuanActivity = duihuanActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only when the visible window reaches the end, e.g. first 10 + 5 visible == 15
        // total.
        duihuanActivity.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (duihuanActivity.isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            duihuanActivity.isCanLoading = false;
            if (!duihuanActivity.isCanLoadMore) {
                ToastUtil.showToast("已经是最后一页");
            } else {
                if (!duihuanActivity.isLoading) {
                    duihuanActivity.isLoading = true;
                    duihuanActivity.currentPage++;
                    duihuanActivity.downData("0","100",duihuanActivity.currentPage);
                }
            }
        }
    }
}
