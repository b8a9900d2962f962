package com.example.mtw.activity.person;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a created payment to the chosen settlement path using the captured type, money and
 * password.
 */
class PayRequestListener implements com.android.volley.r<JSONObject> {
    final String val$type;
    final String val$money;
    final String val$password;
    final OrderZhiFu_Activity this$0;

    PayRequestListener(OrderZhiFu_Activity orderZhiFu_Activity, String type, String money, String password) {
        this.this$0 = orderZhiFu_Activity;
        this.val$type = type;
        this.val$money = money;
        this.val$password = password;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // key is stored before the status check; if payNum is missing, key keeps its previous
            // value.
            this.this$0.key = response.getString("payNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = response.optString("code");
        // Only status 0 proceeds to payment; any other status shows the parsed message.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // For the combined types "ab" and "ac", unenough picks the third-party route over
            // orderPayYuE.
            if ("ab".equals(this.val$type)) {
                if (this.this$0.unenough) {
                    this.this$0.weChatSettlement(this.val$money + "");
                    return;
                } else {
                    this.this$0.orderPayYuE(this.val$password, this.val$money, this.val$type);
                    return;
                }
            } else if ("ac".equals(this.val$type)) {
                if (this.this$0.unenough) {
                    this.this$0.alipaySettlement();
                    return;
                } else {
                    this.this$0.orderPayYuE(this.val$password, this.val$money, this.val$type);
                    return;
                }
            } else if ("b".equals(this.val$type)) {
                // Unlike "ab", this route sends the activity's Cash, not the captured money.
                this.this$0.weChatSettlement(this.this$0.Cash + "");
                return;
            } else if ("c".equals(this.val$type)) {
                this.this$0.alipaySettlement();
                return;
            } else if ("a".equals(this.val$type)) {
                this.this$0.orderPayYuE(this.val$password, this.val$money, this.val$type);
                return;
            } else {
                return;
            }
        }
        if ("OrderHavePaid".equals(code)) {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        } else {
            ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
        }
    }
}
