/*
 * Drives paging for Activity_GongZhongHao. onScroll records whether the last row is on screen.
 * When scrolling then stops there, the listener either reports the last page or, if no request is
 * running, moves pageIndex on and calls GetPageList.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private final Activity_GongZhongHao activity;

    LoadMoreScrollListener(Activity_GongZhongHao activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only when the last item is visible; for example, 20 items with first visible 14 and
        // 6 visible gives 20 == 20.
        activity.isCanLoading = (totalItemCount == (firstVisibleItem + visibleItemCount));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                    // Cleared so that one stop at the bottom triggers at most one request.
                    activity.isCanLoading = false;
                    if (!activity.isCanLoadMore) {
                        ToastUtil.showToast("已经是最后一页");
                    } else {
                        // isLoading stays true until GongZhongHaoListListener gets the reply, so a
                        // second stop at the bottom cannot start a duplicate request.
                        if (!activity.isLoading) {
                            activity.isLoading = true;
                            activity.pageIndex++;
                            activity.GetPageList();
                        }
                    }
                    break;
                }
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    // 惯性滑动，忽略
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    // 按住滑动，忽略
                    break;
            }
        }

    }
}
