/*
 * Loads default values for the brand screen. On a store status of 0 it parses the reply with Gson
 * into the activity's defaultShow_bean and posts a message to mHandler, with what taken from
 * activity.Activity_Brand. Code "01" logs out, and code "02" leaves every listed field blank and
 * editable; other codes change nothing.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;
import android.widget.EditText;

import com.google.gson.Gson;

import com.android.volley.r;
import com.example.mtw.bean.GrouponProductDetail;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 品牌数据初始化显示
 */
class BrandDefaultShowCallback implements r<JSONObject> {

    final Activity_Brand_Action activity;

    BrandDefaultShowCallback(Activity_Brand_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj, JSONObject jObj) {
        if (ResponseParser.parseStoreSatus(jObj.toString()) == 0) {
            activity.defaultShow_bean = new Gson().fromJson(jObj.toString(), GrouponProductDetail.class);
            if (activity.defaultShow_bean != null) {
                // The handler reads defaultShow_bean when it processes the message later, so the
                // bean is assigned before the message is sent.
                Message msg = activity.mHandler.obtainMessage();
                msg.what = activity.Activity_Brand;
                activity.mHandler.sendMessage(msg);
            }
        } else if(jObj.optString("code").equals("01")){
            UserAccount.getInstance().onLogout();
        } else if(jObj.optString("code").equals("02")){
            // 清空所有输入框并允许编辑
            for (EditText editText:activity.edlist){
                editText.setText("");
                editText.setEnabled(true);
            }
        }

    }
}
