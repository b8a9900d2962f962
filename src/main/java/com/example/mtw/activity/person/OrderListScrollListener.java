package com.example.mtw.activity.person;

import android.widget.AbsListView;

/**
 * Loads the next page once the list has been scrolled to the end and has stopped.
 */
class OrderListScrollListener implements AbsListView.OnScrollListener {
    final Order_Weishouhuo_Activity this$0;

    OrderListScrollListener(Order_Weishouhuo_Activity order_Weishouhuo_Activity) {
        this.this$0 = order_Weishouhuo_Activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atBottom;
        Order_Weishouhuo_Activity order_Weishouhuo_Activity = this.this$0;
        // True when the last item is visible; an empty list, 0 + 0 == 0, also counts as at the
        // bottom.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            atBottom = true;
        } else {
            atBottom = false;
        }
        order_Weishouhuo_Activity.isCanLoading = atBottom;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE; isLoading blocks a second request while one is pending.
        if (this.this$0.isCanLoading && !this.this$0.isLoading && scrollState == 0) {
            this.this$0.isCanLoading = false;
            // OrderWeishouhuoResponseListener clears isLoading when the page arrives.
            this.this$0.isLoading = true;
            this.this$0.currentPage = this.this$0.currentPage + 1;
            this.this$0.downData(this.this$0.orderType);
        }
    }
}
