/*
 * Reads the pay-info reply for the settlement screen and picks the next payment step from
 * activity.zhifuType. On status 0 it fills activity.entity from the parsed PayInfoBean. Type "b"
 * then starts WeChat settlement, type "c" requests a serial number, and any other type opens the
 * password dialog with cha and yeE. For "b" and "c", nothing happens when both Cash and youfei are
 * 0, and a non-zero status only toasts the reply's mes.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.PayInfoBean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式
 */
class PayInfoResponseListener2 implements r<String> {
    private final Settlement_Order_Activity activity;

    PayInfoResponseListener2(Settlement_Order_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object o, String s) {
        String mes = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            // mes is read separately so the toast in the failure branch still has text; if the
            // body is not valid JSON it stays empty.
            mes = jsonObject.optString("mes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ResponseParser.parseSatus(s) == 0) {

            Gson gson = new Gson();
            PayInfoBean payInfoBean = gson.fromJson(s, PayInfoBean.class);
            String mes1 = payInfoBean.getMes();
            activity.entity = payInfoBean.getRes();
            String cha = activity.entity.getCha();
            String yeE = activity.entity.getYeE();

            if ("b".equals(activity.zhifuType)) {
                if (activity.Cash != 0 | activity.youfei != 0) {
                    activity.weChatSettlement();
                }
            } else if ("c".equals(activity.zhifuType)) {
                if (activity.Cash != 0 | activity.youfei != 0) {
                    // Type 3 sends Cash alone and other types add youfei: Cash 20 and youfei 5
                    // send 20 for type 3 and 25 otherwise.
                    if (activity.type == 3) {
                        activity.createSerialNumber("1", activity.zhifuType, activity.Cash + "", "");
                    } else {
                        activity.createSerialNumber("1", activity.zhifuType, (activity.Cash + activity.youfei) + "", "");
                    }
                }
            } else if ("a".equals(activity.zhifuType)) {
                // Only the balance-sufficient message is passed on to the dialog; any other
                // message is replaced by an empty string.
                if ("余额充足".equals(mes1)) {
                    activity.showInputPswDialog(activity.zhifuType, cha, mes1, yeE);
                } else {
                    activity.showInputPswDialog(activity.zhifuType, cha, "", yeE);
                }
            } else {
                activity.showInputPswDialog(activity.zhifuType, cha, "", yeE);
            }
        } else {
            ToastUtil.showToast(mes);
        }
    }
}
