/*
 * Acts on the numeric code of a reply: 0 opens WoDeShangXian_Activity with the parsed
 * WoDeShangXian_Bean, 1 and 2 end the session and go to login, and 3 opens the same screen without
 * data.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.activity.WoDeShangXian_Activity;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.common.ActionConstants;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 打开我的上线页面的返回回调
 */
class ZhanghuResultListener implements r<JSONObject> {

    private final ZhanghuActivity activity;

    ZhanghuResultListener(ZhanghuActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject data) {//返回的结果

        // The code is parsed as an int, so a missing or non-numeric code makes parseInt throw a
        // NumberFormatException here.
        int resultCode=Integer.parseInt(data.optString("code"));
        switch (resultCode) {
            case 0:
                WoDeShangXian_Bean wdsxBean = new Gson().fromJson(data.toString(), WoDeShangXian_Bean.class);
                //跳转到我的上线界面
                Intent intent = new Intent(activity, WoDeShangXian_Activity.class);
                // Passed as an intent extra, so WoDeShangXian_Bean has to be Serializable or
                // Parcelable.
                intent.putExtra("data", wdsxBean);
                activity.startActivity(intent);
                break;
            case 1:
                ToastUtil.showToast("账号已在其他设备登录，请重新登陆！");
                // Codes 1 and 2 run the same steps: a toast, a LOGOUT broadcast, opening
                // LoginActivity, and finishing this screen so that back does not return to it.
                Intent inTou = new Intent().setAction(ActionConstants.LOGOUT);
                activity.sendBroadcast(inTou);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            case 2:
                ToastUtil.showToast("账号已在其他设备登录，请重新登陆！");
                Intent in = new Intent().setAction(ActionConstants.LOGOUT);
                activity.sendBroadcast(in);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            case 3:
                // Code 3 passes no extra, so the target screen gets no data; any other code does
                // nothing.
                activity.startActivity(new Intent(activity, WoDeShangXian_Activity.class));
                break;
            default:
                break;
        }
    }
}
