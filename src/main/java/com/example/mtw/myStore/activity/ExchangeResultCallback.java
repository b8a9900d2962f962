/*
 * Handles the coin-to-cash exchange response on the store main screen. It first asks the activity
 * to refresh the coin balance. On success it opens a ConfirmDialog reporting the coins left; its
 * positive button reopens the exchange dialog and its negative button goes to withdrawal.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class ExchangeResultCallback implements r<JSONObject> {
    final Activity_Store_Main activity;

    ExchangeResultCallback(Activity_Store_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject response) {
        activity.getShopJinBiBalance();
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            final ConfirmDialog dialog = new ConfirmDialog(activity.context);
            // Coins left are JinbiYuE minus the submitted duihuan_shuliang, and a tenth of that is
            // the cash still exchangeable. For example, 250 - 100 = 150 coins, and 150 / 10 = 15
            // yuan.
            int shengyu = activity.JinbiYuE - Integer.parseInt(activity.duihuan_shuliang);
            int shengyu_keDuihuan = shengyu / 10;
            dialog.setHint("恭喜你兑换现金成功，目前金币余额为" + shengyu + "可继续兑换" + shengyu_keDuihuan + "元，点击提现可直接进行余额提款哦");
            dialog.setPostext("继续兑换");
            dialog.setNegtext("立刻提现");
            dialog.setTitle("本次兑换成功");
            // Both button listeners get this callback so they can reach the activity and its
            // exchange dialog.
            dialog.setOnPositiveClickListener(new ExchangeSuccessPositiveListener(this, dialog));
            dialog.setOnNegativeClickListener(new ExchangeWithdrawClickListener(this, dialog));
            dialog.show();
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            // Any other outcome, including a non-zero status whose result code is neither 1 nor
            // 99, toasts a generic exchange failure.
            activity.Toast("兑换失败");
        }
    }
}
