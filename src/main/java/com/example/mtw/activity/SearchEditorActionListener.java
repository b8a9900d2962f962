/*
 * Starts a new keyword search from the keyboard's search action or the Enter key, resetting paging
 * to the first page.
 */
package com.example.mtw.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // When a KeyEvent is present only ACTION_DOWN passes, so the matching key-up does not run
        // a second search.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {// 这是搜索按钮
            // 搜索
            String s = activity.et_search.getText().toString().trim();
            // Page 0 makes SearchResponseListener clear the old results; returning true consumes
            // the action.
            activity.options.setPageIndex(0);
            activity.options.setKeyWords(s);
            activity.downData();
            activity.et_search.clearFocus();
            return true;
        }
        return false;
    }

    private Search_Detail_Activity activity;

    SearchEditorActionListener(Search_Detail_Activity search_Detail_Activity) {
        this.activity = search_Detail_Activity;
    }
    
}
