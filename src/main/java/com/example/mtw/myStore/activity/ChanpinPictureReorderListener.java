/*
 * Moves a picture within the shared picture list when the grid reports a drag, then redraws the
 * grid.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.PictureReorderCallback;

import java.util.Collections;

class ChanpinPictureReorderListener implements PictureReorderCallback {
    final Activity_Chanpin_Add activity;

    ChanpinPictureReorderListener(Activity_Chanpin_Add a)    {
        this.activity = a;
    }

    @Override
    public void onChange(int fromPosition, int endPosition) {
        // The last entry is never the source or target of a move, which keeps the add tile at the
        // end when it is present.
        if (fromPosition == Activity_Chanpin_Add.bitmapList.size() - 1 ||  endPosition == Activity_Chanpin_Add.bitmapList.size() - 1) {
            return;
        }
        //得到要交换的项
        Object object = Activity_Chanpin_Add.bitmapList.get(fromPosition);
        // Adjacent swaps carry the item one step at a time. For example, moving 0 to 2 in [a,b,c]
        // gives [b,c,a], and the set afterwards writes the same item back at endPosition.
        if (fromPosition < endPosition) {
            for (int i = fromPosition; i < endPosition; i++) {
                Collections.swap(Activity_Chanpin_Add.bitmapList, i, i + 1);
            }
        } else if (fromPosition > endPosition) {
            for (int i = fromPosition; i > endPosition; i--) {
                Collections.swap(Activity_Chanpin_Add.bitmapList, i, i - 1);
            }
        }
        Activity_Chanpin_Add.bitmapList.set(endPosition, object);
        activity.add_picture_adapter.notifyDataSetChanged();
    }
}
