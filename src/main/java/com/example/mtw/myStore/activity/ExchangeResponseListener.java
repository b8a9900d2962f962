/*
 * Handles the reply to a coin-to-cash exchange. On status 0 it shows a confirm dialog. Its
 * positive button reopens the exchange dialog through ExchangeDialogPositiveListener, and its
 * negative button goes to withdrawal through WithdrawDialogNegativeListener. Other statuses log
 * out on code 1, report busy on 99, or toast the server message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;

import org.json.JSONObject;

class ExchangeResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;

    ExchangeResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject1) {
        // Requested before the status check, so the balance is refreshed whether the exchange
        // succeeded or failed.
        activity.getShopJinBiBalance();
        if (ResponseParser.parseStoreSatus(jsonObject1.toString()) == 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity.context);
            // The remaining coins are computed locally as JinbiYuE minus duihuan_shuliang. For
            // example, 120 - 50 = 70 coins, which is 70 / 10 = 7 yuan.
            confirmDialog.setHint("恭喜你兑换现金成功，目前金币余额为" + (activity.JinbiYuE - Integer.parseInt(activity.duihuan_shuliang)) + "可继续兑换" + (activity.JinbiYuE - Integer.parseInt(activity.duihuan_shuliang)) / 10 + "元，点击提现可直接进行余额提款哦");
            confirmDialog.setPostext("继续兑换");
            confirmDialog.setNegtext("立刻提现");
            confirmDialog.setTitle("本次兑换成功");
            confirmDialog.setOnPositiveClickListener(new ExchangeDialogPositiveListener(this, confirmDialog));
            //取消事件
            confirmDialog.setOnNegativeClickListener(new WithdrawDialogNegativeListener(this, confirmDialog));
            confirmDialog.show();
        } else {
            if (ResponseParser.getResultCode(jsonObject1) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject1) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            } else {
                activity.Toast(ResponseParser.parseStoreMsg(jsonObject1));
            }
        }
    }

}
