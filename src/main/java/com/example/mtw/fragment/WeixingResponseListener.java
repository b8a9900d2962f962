/*
 * Handles the reply to Weixing_Fragment's data request. On status 0 it clears isfirst, which stops
 * BaiduLocationListener calling downData on later fixes, and hands the Gson-parsed
 * ResultListResponse to initOverlay. Other statuses leave isfirst set, so the next fix asks again.
 */
package com.example.mtw.fragment;

import com.android.volley.r;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

class WeixingResponseListener implements r<String> {
    private final Weixing_Fragment fragment;

    WeixingResponseListener(Weixing_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object tag, String response) {
        switch (ResponseParser.parseSatus(response)){
            case 0:
                fragment.isfirst = false;
                Gson gson = new Gson();
                ResultListResponse resultListResponse = gson.fromJson(response, ResultListResponse.class);
                fragment.initOverlay(resultListResponse);
                break;
        }
    }

}
