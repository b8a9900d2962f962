package com.example.mtw.myStore.listener;

/**
 * Told by a list's adapter that the list has to be loaded again.
 */
public interface OnListRefreshListener {
    void ListreFresh();
}
