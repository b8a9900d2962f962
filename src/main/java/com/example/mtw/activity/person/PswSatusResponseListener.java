/*
 * Passes a string reply to the password screen's parsePayInfo only when its parsed status is 0;
 * other replies are dropped silently.
 */
package com.example.mtw.activity.person;

import com.example.mtw.common.ResponseParser;

class PswSatusResponseListener implements com.android.volley.r<String> {
    final PswManager_Activity activity;

    PswSatusResponseListener(PswManager_Activity pswManager_Activity) {
        this.activity = pswManager_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            this.activity.parsePayInfo(response);
        }
    }
}
