/*
 * Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (SwipeMenuListView 1.3, served by no
 * registry): called members only.
 */
package com.baoyz.swipemenulistview;

/**
 * Fills the menu of one row of a SwipeMenuListView.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
