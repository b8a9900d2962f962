/*
 * Pages the activity list as it scrolls. onScroll marks when the last row is visible. When
 * scrolling then stops idle, the list raises pageIndex and calls getData once, guarded by
 * isCanLoadMore and isLoading.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class YaoTuoTuoScrollListener implements AbsListView.OnScrollListener {
    private final Activity_YaoTuoTuo activity;

    YaoTuoTuoScrollListener(Activity_YaoTuoTuo activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: rows 5 to 9 visible out of 10 give 5 + 5 == 10, so the bottom is reached.
        activity.isCanLoading = firstVisibleItem + visibleItemCount==totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading&&scrollState==SCROLL_STATE_IDLE){
            // Cleared first so that one idle event triggers at most one load attempt, even when
            // the guards below return early.
            activity.isCanLoading=false;
            if (!activity.isCanLoadMore) {
                ToastUtil.showToast("已经是最后一页");
                return;
            }
            if (activity.isLoading){
                return;
            }
            activity.isLoading=true;
            activity.pageIndex++;
            activity.getData();
        }
    }
}
