package com.example.mtw.myStore.adapter;

/**
 * Told by a list's adapter that the list has to be loaded again.
 */
public interface ListRefreshListener {
    void ListreFresh();
}
