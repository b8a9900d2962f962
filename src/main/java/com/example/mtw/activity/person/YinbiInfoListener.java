/*
 * Fills the coin summary on YinbiActivity. When status is 0, the first object in "res" supplies
 * count, kehuan_jinbi and RMB. These are kept on the activity and shown, with units added, in its
 * text views. Other statuses show an error toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YinbiInfoListener implements r<String> {
    final YinbiActivity activity;

    YinbiInfoListener(YinbiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getInt throws JSONException when "status" is missing, which lands in the catch below
            // with no toast.
            int status = object.getInt("status");
            if (status == 0) {
                JSONArray array = object.optJSONArray("res");
                // Only the first object in the array is used.
                JSONObject json = array.optJSONObject(0);
                activity.yinbi_count = json.optString("count");
                activity.kehuan_jinbi = json.optString("kehuan_jinbi");

                activity.tv_yinbi_count.setText(json.optString("count"));
                // For example, kehuan_jinbi "20" and RMB "2" show as "20金币" and "(2元)".
                activity.tv_kehuanJinbi.setText(json.optString("kehuan_jinbi") + "金币");
                activity.tv_kehuanYuan.setText("(" + json.optString("RMB") + "元)");
            } else {
                ToastUtil.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
