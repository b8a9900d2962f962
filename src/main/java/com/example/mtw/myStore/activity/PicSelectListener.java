/*
 * Callback that the thumbnail adapter invokes with the tapped item's position.
 */
package com.example.mtw.myStore.activity;

public interface PicSelectListener {
    public void onItemClick(int position);
}
