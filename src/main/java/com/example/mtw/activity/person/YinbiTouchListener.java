/*
 * Watches drags on YinbiActivity's scroll view to page in more records. When the visible bottom
 * reaches the content height, it either shows the end-of-list footer or bumps pageIndex and calls
 * downRecord. Returning false leaves the touch to the scroll view itself.
 */
package com.example.mtw.activity.person;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.R;

class YinbiTouchListener implements View.OnTouchListener {
    final YinbiActivity activity;

    YinbiTouchListener(YinbiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // For example, scrollY 900 plus a height of 600 gives 1500, which reaches the
                // bottom of content 1500 tall.
                int vheight = v.getScrollY() + v.getHeight();  // 滑动的距离
                View view = activity.scroll_yinbi.getChildAt(0);
                int scrollHeight = view.getMeasuredHeight();
                if (vheight >= scrollHeight) {
                    activity.isCanLoading = true;
                    if (!activity.isCanLoadMore) {
                        activity.findViewById(R.id.tv_footer).setVisibility(View.VISIBLE);
                    } else {
                        activity.findViewById(R.id.tv_footer).setVisibility(View.GONE);
                        // isLoading, which YinbiListListener clears, must be false before a new
                        // page is requested.
                        if (activity.isCanLoading && !activity.isLoading) {
                            activity.isCanLoading = true;
                            activity.pageIndex++;
                            activity.downRecord();
                        }
                    }
                }
                break;
        }
        return false;
    }
}
