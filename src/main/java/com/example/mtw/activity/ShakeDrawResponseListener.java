/*
 * Applies the result of a shake draw to Shake_Gif_Acitivity. It fills yaoJiangDrawLog_bean, times,
 * isPrize, award, drawResultState and historyPrize, and sets mCurrentState, then calls toShow. A
 * status of 0 is a normal draw; otherwise the code string picks a state change or a hint dialog.
 * Every path except code "01" ends by restarting shakeListener and calling toShow.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.YaoJiangDrawLog_Bean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.customview.dialog.HintDialog;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 摇奖接口
 */
class ShakeDrawResponseListener implements r<JSONObject> {

    private final Shake_Gif_Acitivity activity;

    ShakeDrawResponseListener(Shake_Gif_Acitivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {

        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            Gson gson = new Gson();
            activity.yaoJiangDrawLog_bean = gson.fromJson(jsonObject.toString(), YaoJiangDrawLog_Bean.class);
            activity.times = activity.yaoJiangDrawLog_bean.getSurplusDrawTimes();
            // Prize fields are only updated when Flage is set; ShakeHandler sets it while handling
            // message 1, just before calling getDate.
            if (activity.Flage) {
                activity.isPrize = activity.yaoJiangDrawLog_bean.getIsPrize();
                //无奖品
                if (activity.isPrize == 0) {
                    activity.award = false;
                } else if (activity.isPrize == 1) {
                    activity.award = true;
                }
                activity.mCurrentState = 2;
            }

            // With no draws left, state 3 overrides state 2 and any non-empty prize log is
            // appended to historyPrize, which is never cleared here.
            if (activity.times == 0) {
                List<YaoJiangDrawLog_Bean.PrizeDrawLogListEntity> prizeDrawLogList = activity.yaoJiangDrawLog_bean.getPrizeDrawLogList();
                if (prizeDrawLogList != null && prizeDrawLogList.size() != 0) {
                    activity.historyPrize.addAll(prizeDrawLogList);
                }
                activity.mCurrentState = 3;
            }


        } else {

            // Code "01" opens LoginActivity with type 3 and returns early, so shakeListener is not
            // restarted and toShow is not called.
            if (jsonObject.optString("code").equals("01")) {
                //请从新登录
                activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("type", 3));
                return;
            } else if (jsonObject.optString("code").equals("02")) {
                // Codes "02" to "06", "09", "10" and "99" only show a hint dialog and leave the
                // state unchanged; an unknown code shows a toast.
                new HintDialog(activity).setHint("非常抱歉活动已经过期").show();
            } else if (jsonObject.optString("code").equals("07")) {
                // Codes "07" and "11" keep the returned bean and move to state 3; "07" takes
                // drawResultState from the bean, while "11" sets it to 3.
                activity.yaoJiangDrawLog_bean = new Gson().fromJson(jsonObject.toString(), YaoJiangDrawLog_Bean.class);
                activity.drawResultState = activity.yaoJiangDrawLog_bean.getDrawResultState();
                activity.mCurrentState = 3;
            } else if (jsonObject.optString("code").equals("08")) {
                activity.yaoJiangDrawLog_bean = new Gson().fromJson(jsonObject.toString(), YaoJiangDrawLog_Bean.class);
                // Code "08" resets the values by hand: no draws left, no prize, drawResultState 99
                // and state 4.
                activity.times = 0;
                activity.isPrize = 0;
                activity.drawResultState = 99;
                activity.mCurrentState = 4;

            } else if (jsonObject.optString("code").equals("03")) {

                new HintDialog(activity).setHint("该活动没有对应可用门店").show();
            } else if (jsonObject.optString("code").equals("04")) {

                new HintDialog(activity).setHint("活动不在进行中").show();
            } else if (jsonObject.optString("code").equals("05")) {

                new HintDialog(activity).setHint("活动已过期").show();
            } else if (jsonObject.optString("code").equals("06")) {

                new HintDialog(activity).setHint("没有奖项设置").show();
            } else if (jsonObject.optString("code").equals("09")) {

                new HintDialog(activity).setHint("活动还没开始").show();
            } else if (jsonObject.optString("code").equals("99")) {

                new HintDialog(activity).setHint("系统返回异常信息").show();
            } else if (jsonObject.optString("code").equals("10")) {
                new HintDialog(activity).setHint("已经领奖，不能摇奖").show();

            } else if (jsonObject.optString("code").equals("11")) {
                activity.yaoJiangDrawLog_bean = new Gson().fromJson(jsonObject.toString(), YaoJiangDrawLog_Bean.class);
                activity.drawResultState = 3;
                activity.mCurrentState = 3;
            } else {
                activity.Toast("活动开启异常");
            }


        }
        activity.shakeListener.start();
        activity.toShow();
    }
}
