/*
 * Hides the search box hint while the box has focus: gaining focus moves the hint into the view's
 * tag and clears it, and losing focus puts it back.
 */
package com.example.mtw.activity;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {// 获得焦点
            String hintText = activity.et_search.getHint().toString();
            activity.et_search.setTag(hintText);
            activity.et_search.setHint("");
        }else {// 失去焦点
            // The tag is only set on gaining focus, so this branch expects a gain to have come
            // first; a null tag here throws NullPointerException.
            String tag = activity.et_search.getTag().toString();
            activity.et_search.setHint(tag);
        }
    }

    private Search_Detail_Activity activity;

    SearchFocusChangeListener(Search_Detail_Activity search_Detail_Activity) {
        this.activity = search_Detail_Activity;
    }
    
}
