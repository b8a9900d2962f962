/*
 * Loads the next page when the list comes to rest at its end. onScroll records whether the last
 * item is visible. When scrolling reaches idle, onScrollStateChanged either toasts that no pages
 * remain or sets isLoading, bumps pageIndex and calls downData.
 */
package com.example.mtw.activity.person;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class YueDetailScrollListener implements AbsListView.OnScrollListener {
    final YueDetail_Activity activity;

    YueDetailScrollListener(YueDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        activity.isCanLoading = true;
        // For example, first item 10 plus 5 visible equals a total of 15, so the end is reached.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            activity.isCanLoading = true;
        } else {
            activity.isCanLoading = false;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading
                && scrollState == SCROLL_STATE_IDLE) {
            // Reset here so one idle event triggers at most one request.
            activity.isCanLoading = false;

            if (!activity.isCanLoadMore) {
                ToastUtil.showToast("已经是最后一页");
            } else if (!activity.isLoading) {
                activity.isLoading = true;
                activity.pageIndex++;

                activity.downData();
            }

        }
    }
}
