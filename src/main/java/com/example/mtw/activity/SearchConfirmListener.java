/*
 * Confirm button of the search filter popup. It copies the keyword text and the three selected
 * positions into activity.options and resets the page index to 0. It also clears result_data so
 * the reload starts from an empty first page, then calls downData and closes popupWindow.
 */
package com.example.mtw.activity;

import android.view.View;

/**
 * Search_Detail_Activity的筛选"确定"按钮点击监听器
 *
 */
class SearchConfirmListener implements View.OnClickListener {
    private final Search_Detail_Activity activity;

    SearchConfirmListener(Search_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyWords = activity.et_search.getText().toString();
        activity.options.setPageIndex(0);
        activity.options.setProductClass(activity.type_position);
        activity.options.setProductClass_Two(activity.erji_position);
        activity.options.setType(activity.duihuan_position);
        activity.options.setKeyWords(keyWords);
        // result_data is cleared before downData, so new results are not mixed with results from
        // the previous filter.
        activity.result_data.clear();
        activity.downData();
        activity.popupWindow.dismiss();
    }
}
