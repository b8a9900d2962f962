/*
 * Fills the account summary on ZhanghuActivity. When status is 0 the reply is mapped to
 * MemberInfo_Bean and kept on the activity. Its mainprice, score, YinBi, coupon and redenvelope
 * values are written to text views, each with a trailing space. Other statuses show an error
 * toast, and malformed JSON only prints a stack trace.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ZhanghuResponseListener implements r<String> {
    final ZhanghuActivity activity;

    ZhanghuResponseListener(ZhanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object contentLength, String response) {
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");
            if (status == 0) {
                Gson gson = new Gson();
                activity.bean = gson.fromJson(response, MemberInfo_Bean.class);
                // The balance gets a "¥" prefix, so a mainprice of 12.5 shows as "¥12.5 ".
                activity.tv_zhanghu_yue.setText("¥" + activity.bean.getRes().getMainprice() + " ");
                // The score passes through StringUtil.StringToInt before display, unlike the other
                // figures.
                activity.tv_zhanghu_jinbi.setText(StringUtil.StringToInt(activity.bean.getRes().getScore()) + " ");
                activity.tv_zhanghu_yinbi.setText(activity.bean.getRes().getYinBi() + " ");
                activity.tv_zhanghu_youhuiquan.setText(activity.bean.getRes().getCoupon() + " ");
                activity.tv_zhanghu_hongbao.setText(activity.bean.getRes().getRedenvelope() + " ");
            } else {
                ToastUtil.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
