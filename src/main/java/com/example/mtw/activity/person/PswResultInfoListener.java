package com.example.mtw.activity.person;

/**
 * Hands the raw string response to the activity's parser unchanged.
 */
class PswResultInfoListener implements com.android.volley.r<String> {
    final PswManager_Activity this$0;

    PswResultInfoListener(PswManager_Activity pswManager_Activity) {
        this.this$0 = pswManager_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.this$0.parseSaveResultInfo(response);
    }
}
