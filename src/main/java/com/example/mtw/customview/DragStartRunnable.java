package com.example.mtw.customview;

/**
 * Runs when a press on a DragGridView item lasts long enough: the item starts being dragged.
 */
class DragStartRunnable implements Runnable {
    final DragGridView gridView;

    DragStartRunnable(DragGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void run() {
        gridView.startDrag();
    }
}
