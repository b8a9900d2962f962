/*
 * Passes a reply to SumExchange_Activity.parseJSON only when ResponseParser.parseSatus reports
 * status 0; this listener ignores every other status.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;

class SumExchangeResponseListener implements r<String> {
    private final SumExchange_Activity activity;

    SumExchangeResponseListener(SumExchange_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        switch (ResponseParser.parseSatus(response)){
            case 0:
                activity.parseJSON(response);
                break;
        }
    }
}
