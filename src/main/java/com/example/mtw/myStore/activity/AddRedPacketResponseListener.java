/*
 * Handles the server reply to adding a red-packet activity by closing the loading dialog and then
 * branching on the reply's "code" string. Success shows a toast and closes the add screen. Login
 * and store errors log the account out. A bad level setting or a short balance reopens the
 * matching dialog on the activity. "99" goes to the shared busy notice, and any other code shows
 * the server's "msg".
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class AddRedPacketResponseListener implements r<JSONObject> {
    final Activity_LieBianHongBaoAdd activity;
    final LoadingDialog dialog;

    AddRedPacketResponseListener(Activity_LieBianHongBaoAdd activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The dialog is dismissed before the switch, so it closes whatever code comes back,
        // including codes the switch does not list.
        dialog.dismiss();
        switch (response.optString("code")) {
            case "00":
                ToastUtil.showToast("添加成功");
                activity.finish();
                break;
            case "NotLoggedIn":
                UserAccount.getInstance().onLogout();
                break;
            case "StoreNotAvailable":
                UserAccount.getInstance().onLogout();
                break;
            case "RequestParameterNull":
                ToastUtil.showToast(response.optString("msg"));
                break;
            case "RequestDateInvalid":
                ToastUtil.showToast(response.optString("msg"));
                break;
            case "RequestLevelSetNull":
                ToastUtil.showToast("领奖设置信息有误，请重新填写");
                activity.showSettingDialog();
                break;
            // "GoldInsufficient" and "MomeyInsufficient" both open the same dialog, and each
            // string must match the server's code exactly as spelled here.
            case "GoldInsufficient":
                activity.showInsufDialog();
                break;
            case "MomeyInsufficient":
                activity.showInsufDialog();
                break;
            case "99":
                ServerBusyNotice.code99(response.optString("msg"));
                break;
            default:
                ToastUtil.showToast(response.optString("msg"));
        }
    }

}
