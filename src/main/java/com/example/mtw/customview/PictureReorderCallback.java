package com.example.mtw.customview;

/**
 * Told by DragGridView when an item dragged from one position is dropped on another.
 */
public interface PictureReorderCallback {
    void onChange(int fromPosition, int endPosition);
}
