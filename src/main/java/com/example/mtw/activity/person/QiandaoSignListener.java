/*
 * Handles the reply to a sign-in attempt. On status 0 the "mes" text is shown as a toast. Only
 * when that text reads "签到成功" does the activity reload its data and set result code 1 for its
 * caller. Any other status shows a fixed failure toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QiandaoSignListener implements r<String> {
    final Yinbi_Qiandao_Activity activity;

    QiandaoSignListener(Yinbi_Qiandao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, String response) {
        int code = ResponseParser.parseSatus(response);
        if (code == 0) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                // optString gives "" when "mes" is absent, so the equals check below never sees
                // null.
                String str = jsonObject.optString("mes");
                if (str.equals("签到成功")) {
                    activity.downDatas();
                    activity.setResult(1);
                }
                ToastUtil.showToast(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            ToastUtil.showToast("签到失败");
        }
    }

}
