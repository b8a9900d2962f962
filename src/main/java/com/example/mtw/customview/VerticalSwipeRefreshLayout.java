/*
 * Keeps pull-to-refresh from claiming sideways drags. Each gesture's start point is noted on down.
 * Once a move goes farther across than both the touch slop and its vertical distance, the rest of
 * that gesture is left to the children.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (banners, pagers): once a drag
 * moves more across than down, it is not taken for a pull-to-refresh.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture judged horizontal stays so until up or cancel, even if it later turns
                // vertical.
                if (horizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // For example, with a slop of 8, a start at (0,0) and a move to (12,5): 12 > 8 and
                // 12 > 5, so the gesture counts as horizontal.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontal = false;
                break;
            default:
                break;
        }
        // Vertical or undecided gestures go to SwipeRefreshLayout's usual handling.
        return super.onInterceptTouchEvent(ev);
    }
}
