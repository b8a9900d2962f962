/*
 * On any scroll of the product form's scroll view, whatever the offsets, it calls removeCallbacks
 * on the picture grid.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.ObservableScrollListener;
import com.example.mtw.customview.ObservableScrollView;

class ChanpinScrollListener implements ObservableScrollListener {
    final Activity_Chanpin_Add activity;

    ChanpinScrollListener(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        activity.gv_picture_chanpin.removeCallbacks();
    }
}
