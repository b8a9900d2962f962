package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Draws the link in res.qrcode of the GetMyQRCode.aspx reply as a QR code on MyErweima_Activity;
 * a refused request shows its mes.
 */
class MyErweimaResponseListener implements r<String> {
    final MyErweima_Activity activity;

    MyErweimaResponseListener(MyErweima_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) != 0) {
            ToastUtil.showToast(ResponseParser.parseMes(response));
            return;
        }
        try {
            String link = new JSONObject(response).getJSONObject("res").getString("qrcode");
            activity.iv_erweima.setImageBitmap(ImageLoadUtils.createQRImage(link, null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
