/*
 * Closes the activity's popupWindow on click; the isShowing check makes a click while it is closed
 * do nothing.
 */
package com.example.mtw.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }

    private Search_Detail_Activity activity;

    PopupDismissClickListener(Search_Detail_Activity search_Detail_Activity) {
        this.activity = search_Detail_Activity;
    }

}
