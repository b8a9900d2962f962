/*
 * Forwards each string reply unchanged to the password screen's parseSaveResultInfo and does no
 * parsing itself.
 */
package com.example.mtw.activity.person;

class PswResultInfoListener implements com.android.volley.r<String> {
    final PswManager_Activity activity;

    PswResultInfoListener(PswManager_Activity pswManager_Activity) {
        this.activity = pswManager_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.activity.parseSaveResultInfo(response);
    }
}
