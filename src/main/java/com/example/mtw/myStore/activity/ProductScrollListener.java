/*
 * Drives paging for the product grid. onScroll records when the last item is visible. When
 * scrolling then stops, the listener either shows the last-page toast or bumps currentPage and
 * calls downData. ProductListResponseListener resets both flags when the reply arrives.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class ProductScrollListener implements AbsListView.OnScrollListener {
    final Activity_ProductManager activity;

    ProductScrollListener(Activity_ProductManager activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int position, int visibleitem, int total) {
        if (position + visibleitem == total) {
            activity.isCanLoading = true;
        } else {
            activity.isCanLoading = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading == false)
            return;

        // Loading starts when scrolling stops. The flag is cleared so one
        // stop sends one request.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.isCanLoading = false;

            if (!activity.isCanLoadMore) {
                ToastUtil.showToast("已经是最后一页");
            } else {
                // isLoading blocks a second request while one is pending, and it stays true until
                // the reply listener clears it.
                if (!activity.isLoading) {
                    activity.isLoading = true;
                    ++activity.currentPage;
                    activity.downData();
                }
            }
        }
    }
}
