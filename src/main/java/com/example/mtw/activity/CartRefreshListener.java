/*
 * Drives cart paging through the fragment's downData. Load-more asks for the next page and appends
 * to it, while refresh goes back to page 1 and replaces the rows.
 */
package com.example.mtw.activity;

/**
 * 下拉刷新和上拉加载更多
 */
class CartRefreshListener implements com.example.mtw.customview.OnLoadMoreListener {
    final GouwucheFragment fragment;

    CartRefreshListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetMoreCall() {
        fragment.isGetNewData = false;
        fragment.iIndex++;
        fragment.downData();
    }

    @Override
    public void onRefreshCall() {
        fragment.cb_all.setChecked(false);
        // isGetNewData tells CartResponseListener to clear the rows, the selection and the totals
        // before adding. The select-all box is unchecked first so it is not left on for rows that
        // are about to be replaced.
        fragment.isGetNewData = true;
        fragment.iIndex = 1;
        fragment.downData();
    }
}
