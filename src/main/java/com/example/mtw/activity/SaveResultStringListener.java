/*
 * Passes the raw reply string of the save request to the activity's parseSaveResultInfo, without
 * checking it here.
 */
package com.example.mtw.activity;

import com.android.volley.r;

/**
 * 保存结果返回后交给页面解析
 */
class SaveResultStringListener implements r<String> {
    final FukuanSettle_Activity activity;

    SaveResultStringListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, String s) {
        activity.parseSaveResultInfo(s);
    }
}
