/*
 * Handles the pay info reply for Settlement_Order_Activity. On status 0 from
 * ResponseParser.parseSatus it passes the raw response and the isToPay flag, fixed at
 * construction, to parsePayInfo; other statuses are ignored.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

class PayInfoResponseListener implements r<String> {
    private final Settlement_Order_Activity activity;
    private final boolean isToPay;

    PayInfoResponseListener(Settlement_Order_Activity activity, boolean isToPay) {
        this.activity = activity;
        this.isToPay = isToPay;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            activity.parsePayInfo(response,isToPay);
        }
    }
}
