package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

/**
 * A grid shown at its full height (inside a scroll view) whose items are reordered by pressing one
 * long and dropping it on another; the PictureReorderCallback moves the data. removeCallbacks()
 * drops a pending long press, as when the page scrolls under the finger.
 */
public class DragGridView extends SelfGridView {
    private PictureReorderCallback onChangeListener;
    private int dragPosition = AdapterView.INVALID_POSITION;
    private boolean isDrag = false;
    private final Runnable longClickRunnable = new DragStartRunnable(this);

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(PictureReorderCallback onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /** Cancels the long press that would start a drag. */
    public void removeCallbacks() {
        removeCallbacks(longClickRunnable);
    }

    /** Starts dragging the pressed item. */
    void startDrag() {
        isDrag = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (dragPosition != AdapterView.INVALID_POSITION) {
                    postDelayed(longClickRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks();
                if (isDrag) {
                    isDrag = false;
                    int endPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (endPosition != AdapterView.INVALID_POSITION && endPosition != dragPosition && onChangeListener != null) {
                        onChangeListener.onChange(dragPosition, endPosition);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks();
                isDrag = false;
                break;
            default:
                break;
        }
        return isDrag || super.dispatchTouchEvent(ev);
    }
}
