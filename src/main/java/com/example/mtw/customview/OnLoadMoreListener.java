package com.example.mtw.customview;

/**
 * What a {@link RefreshableListView} asks of its owner: onRefreshCall to load the first page
 * again (pull-down or startAutoRefresh), onGetMoreCall to load the next page (end of the list
 * reached while load-more is on).
 */
public interface OnLoadMoreListener {
    void onRefreshCall();

    void onGetMoreCall();
}
