package com.example.mtw.customview;

/**
 * The refresh and load-more calls of a {@link RefreshableListView} under the name the friend-list
 * screens use; any one can be handed to setOnDataCallListener.
 */
public interface RefreshCallListener extends OnLoadMoreListener {
}
