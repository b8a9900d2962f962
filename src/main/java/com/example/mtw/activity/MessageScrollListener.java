/*
 * Drives paging for MessageActivity. onScroll records whether the last row is visible. When
 * scrolling stops there, it either reports the last page or, if no request is running, advances
 * pageIndex and calls downData.
 */
package com.example.mtw.activity;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class MessageScrollListener implements AbsListView.OnScrollListener {
    final MessageActivity activity;

    MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: a first visible row of 15 plus 5 visible rows equals a total of 20, so the
        // bottom has been reached.
        activity.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (activity.isCanLoading && scrollState == SCROLL_STATE_IDLE) {
            // Reset here so that one stop at the bottom triggers at most one request or notice.
            activity.isCanLoading = false;
            if (!activity.isCanLoadMore) {
                ToastUtil.showToast("已经是最后一页");
                return;
            }
            if (!activity.isLoading) {
                activity.isLoading = true;
                activity.pageIndex++;
                activity.downData();
            }
        }
    }
}
