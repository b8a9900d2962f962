package com.example.mtw.customview;

/**
 * Told by ObservableScrollView each time it scrolls, with the new and old offsets.
 */
public interface ObservableScrollListener {
    void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
}
