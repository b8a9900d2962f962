/*
 * Handles the server reply to a settlement check on one shipping order shown by OrderAdapter. On a
 * success status it stores the delivery-payment flag on the adapter and derives adapter.isStart
 * from it. It then compares isStart with whether the order price is zero, and either shows an
 * "order expired" hint dialog or calls the adapter's startXiaofeiSettlement with isStart. Any
 * other status shows the server message, through ServerBusyNotice.code99 for code "99" and as a
 * toast otherwise.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.r;
import com.example.mtw.bean.ShippingOrder;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.HintDialog;

class CheckSettlementResponseListener implements r<JSONObject> {
    final OrderAdapter orderAdapter;
    final ShippingOrder resEntity;

    CheckSettlementResponseListener(OrderAdapter orderAdapter, ShippingOrder resEntity) {
        this.orderAdapter = orderAdapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // "code" is read before the status check so the error branch can switch on it. A reply
            // without it throws JSONException, which is only printed, so the user sees nothing.
            String errorCode = response.getString("code");
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                int derec_value;
                int isFreightEnough = response.getInt("isFreightEnough");
                this.orderAdapter.isPayDeliveryMoney = response.getInt("isPayDeliveryMoney");
                response.getString("freight");
                // isStart takes isPayDeliveryMoney unless that is 1, in which case it takes
                // isFreightEnough. For example, 1 and 0 give isStart 0, and isPayDeliveryMoney 0
                // gives 0 whatever isFreightEnough is.
                this.orderAdapter.isStart = this.orderAdapter.isPayDeliveryMoney;
                if (this.orderAdapter.isPayDeliveryMoney == 1) {
                    this.orderAdapter.isStart = isFreightEnough;
                }
                double orderPrice = Double.parseDouble(this.resEntity.getOrderPrice());
                if (this.orderAdapter.isStart == 1) {
                    derec_value = 1;
                } else {
                    derec_value = 0;
                }
                // From here isFreightEnough holds 1 for a zero order price and 0 otherwise.
                if (orderPrice == 0.0d) {
                    isFreightEnough = 1;
                } else {
                    isFreightEnough = 0;
                }
                // Settlement proceeds only when the two flags match: isStart 1 needs a price of
                // 0.0, and any other isStart needs a nonzero price. For example, a price of 12.5
                // with isStart 1 shows the expired dialog.
                if (isFreightEnough != derec_value) {
                    HintDialog hintDialog = new HintDialog(this.orderAdapter.context);
                    hintDialog.setHint("订单已过期，无法使用");
                    hintDialog.setTitle("温馨提示");
                    hintDialog.setBtnText("确定");
                    hintDialog.setOnPositiveClickListener(new ExpiredDialogListener(this, hintDialog));
                    hintDialog.show();
                    return;
                }
                this.orderAdapter.startXiaofeiSettlement(this.orderAdapter.isStart, this.resEntity);
                return;
            }
            // "NotLoggedIn" and every other code both toast the parsed message.
            switch (errorCode) {
                case "99":
                    ServerBusyNotice.code99(ResponseParser.parseMsg(response.toString()));
                    return;
                case "NotLoggedIn":
                    ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
                    return;
                default:
                    ToastUtil.showToast(ResponseParser.parseMsg(response.toString()));
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
