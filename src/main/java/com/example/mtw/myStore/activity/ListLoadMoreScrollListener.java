/*
 * Triggers paging when a list comes to rest at its bottom. It tracks whether the last item is
 * visible, and once scrolling stops there it bumps a page index and requests the next page. Style
 * 1 requests members and any other style requests stores.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

class ListLoadMoreScrollListener implements AbsListView.OnScrollListener {
    final Activity_Jinbiyewu activity;
    final int style;

    ListLoadMoreScrollListener(Activity_Jinbiyewu activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 是否已滚动到列表底部
        activity.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 两个条件 : 1. 已滚动到底部，2. 滑动视图是否处于空闲状态
        if (activity.isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Reset so that one stop at the bottom starts at most one request.
            activity.isCanLoading = false;
            // 条件，1： 还能加载更多 2： 当前页面没有正在加载
            if (activity.isCanLoadMore && !activity.isLoading) {
                // isLoading blocks a second request until the list reply listener clears it.
                activity.isLoading = true;
                if (style == 1) {
                    activity.pageIndexVip = activity.pageIndexVip + 1;
                    activity.getMemberData();
                } else {
                    activity.pageIndexStore = activity.pageIndexStore + 1;
                    activity.getStoreXiaxian();
                }
            }
        }

    }

}
