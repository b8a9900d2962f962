/*
 * Loads the next page of records when the list becomes idle, guarded by two flags on
 * Activity_Caiwu_Record.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

class RecordScrollListener implements AbsListView.OnScrollListener {

    final Activity_Caiwu_Record activity;

    RecordScrollListener(Activity_Caiwu_Record activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (activity.Canload) {

            // 当不滚动时
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Canload is cleared and isLoading set before getData, so further idle events do
                // nothing until the response listeners reset them.
                if (!activity.isLoading) {
                    activity.pageIndex++;
                    activity.isLoading = true;
                    activity.Canload = false;
                    activity.getData();
                }
            }
        }
    }

    /**
     * Scroll position is not used, so any idle state triggers a load while Canload is true, not
     * only at the bottom.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
