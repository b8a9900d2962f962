/*
 * Hands the QR-code request's raw response string, unparsed, to the activity's parseJson and
 * ignores the first callback argument.
 */
package com.example.mtw.myStore.activity;

class QrCodeResponseListener implements com.android.volley.r<String> {
    private final Activity_Xiaofei_QRCode activity;

    QrCodeResponseListener(Activity_Xiaofei_QRCode activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, String s) {
        activity.parseJson(s);
    }
}
