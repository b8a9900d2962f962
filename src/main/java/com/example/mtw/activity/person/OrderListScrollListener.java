/*
 * Implements load-more paging for the order list. onScroll flags when the last item is in view.
 * Once scrolling stops with that flag set and no load pending, the listener asks the activity for
 * the next page of the current order type.
 */
package com.example.mtw.activity.person;

import android.widget.AbsListView;

class OrderListScrollListener implements AbsListView.OnScrollListener {
    final Order_Weishouhuo_Activity activity;

    OrderListScrollListener(Order_Weishouhuo_Activity order_Weishouhuo_Activity) {
        this.activity = order_Weishouhuo_Activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atBottom;
        // A first index of 10 plus 5 visible items equals a total of 15, which sets the flag; an
        // empty list, 0 + 0 = 0, sets it too.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            atBottom = true;
        } else {
            atBottom = false;
        }
        this.activity.isCanLoading = atBottom;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // isLoading blocks a second request while one is pending.
        if (this.activity.isCanLoading && !this.activity.isLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            this.activity.isCanLoading = false;
            // OrderWeishouhuoResponseListener clears isLoading when the page arrives.
            this.activity.isLoading = true;
            this.activity.currentPage = this.activity.currentPage + 1;
            this.activity.downData(this.activity.orderType);
        }
    }
}
