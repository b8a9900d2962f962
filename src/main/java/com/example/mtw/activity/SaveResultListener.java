/*
 * Hands the raw reply string to the activity's parseSaveResultInfo without parsing or checking it
 * here.
 */
package com.example.mtw.activity;

import com.android.volley.r;

class SaveResultListener implements r<String> {
    private final Settlement_Order_Activity activity;

    SaveResultListener(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o, String s) {
        activity.parseSaveResultInfo(s);
    }
}
