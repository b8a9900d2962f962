/*
 * Watches touches on the result scroll view and, when a move reaches the bottom, requests the next
 * page unless a load is already running or no pages remain.
 */
package com.example.mtw.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.common.ToastUtil;

class LoadMoreTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every touch event, whatever its action, before the action is checked.
        activity.gv_sumExchange.setFocusable(true);
        activity.gv_sumExchange.setFocusableInTouchMode(true);
        activity.gv_sumExchange.requestFocus();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Bottom test: scrollY plus visible height at least the content height, as in 1200
                // + 800 >= 2000.
                if (v.getScrollY() + v.getHeight() >= activity.mSv.getChildAt(0).getMeasuredHeight()) {

                    if (activity.isCanLoadMore) {
                        activity.isCanLoading = true;
                        if (activity.isCanLoading) {
                            if (!activity.isLoading) // 当前没有正在加载
                            {
                                activity.isCanLoading = true;// 当前需要加载
                                activity.isLoading = true;
                                // The page index is raised before downData; isLoading stays true
                                // until a response or error listener clears it, so the stream of
                                // ACTION_MOVE events starts one request only.
                                activity.options.setPageIndex(activity.options.getPageIndex() + 1);
                                activity.downData();
                            }
                        }
                    }
                    else {
                        // Once isCanLoadMore is false, this toast shows on each move event at the
                        // bottom.
                        ToastUtil.showToast("已经是最后一页");
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed so the scroll view still scrolls.
        return false;
    }

    private Search_Detail_Activity activity;

    LoadMoreTouchListener(Search_Detail_Activity search_Detail_Activity) {
        this.activity = search_Detail_Activity;
    }


}
