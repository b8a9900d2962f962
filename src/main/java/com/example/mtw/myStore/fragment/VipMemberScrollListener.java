package com.example.mtw.myStore.fragment;

import android.widget.AbsListView;

/**
 * Loads the next page of a VIP centre tab when the list comes to rest at its end.
 */
class VipMemberScrollListener implements AbsListView.OnScrollListener {
    private final VipCenterListFragment fragment;

    VipMemberScrollListener(VipCenterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.isCanLoading && scrollState == SCROLL_STATE_IDLE
                && fragment.hasNextPage && !fragment.isLoading) {
            fragment.isCanLoading = false;
            fragment.pageIndex++;
            fragment.getMembers();
        }
    }
}
