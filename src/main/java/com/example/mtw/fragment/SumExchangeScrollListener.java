/*
 * Watches drags on SumExchange_Activity's scroll view. Once the view is at the bottom, it requests
 * the next page through downData with the activity's beginJinbi and endJinbi, or toasts that this
 * is the last page when isCanLoadMore is off.
 */
package com.example.mtw.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.common.ToastUtil;

class SumExchangeScrollListener implements View.OnTouchListener {
    private final SumExchange_Activity activity;

    SumExchangeScrollListener(SumExchange_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_MOVE:
                // This is the bottom test: the scroll offset plus the visible height must reach
                // the child's measured height. For example, scrollY 1400 plus height 600 against a
                // child of 2000 counts as the bottom.
                if (v.getScrollY() + v.getHeight() >= activity.mSv.getChildAt(0).getMeasuredHeight()) {// 滑到底部
                    if (activity.isCanLoadMore) {
                        activity.isCanLoading = true;
                        if (activity.isCanLoading && !activity.isLoading) {
                            activity.isCanLoading = true;
                            // SumExchangeDataListener clears isLoading when the reply arrives. Until
                            // then, more drags at the bottom send no further request.
                            activity.isLoading = true;
                            // currentPage advances before the call, so it names the page being
                            // fetched.
                            activity.currentPage = activity.currentPage + 1;
                            activity.downData(activity.beginJinbi, activity.endJinbi, activity.currentPage);
                        }
                    }else {
                        // This toast repeats on every move event at the bottom while isCanLoadMore
                        // is false.
                        ToastUtil.showToast("已经是最后一页");
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }
}
