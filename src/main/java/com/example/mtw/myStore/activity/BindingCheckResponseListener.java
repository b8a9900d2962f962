/*
 * Handles the reply to a binding check on the add screen. On "00" it stores isBinding on the
 * activity. A value of 1 goes on to toSava only when this listener was built with isToSava true,
 * and any other value shows the binding hint dialog. Login and store errors log out, "99" shows a
 * busy toast, and other codes show the server's "msg".
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

class BindingCheckResponseListener implements r<JSONObject> {
    final Activity_LieBianHongBaoAdd activity;
    final boolean isToSava;

    BindingCheckResponseListener(Activity_LieBianHongBaoAdd activity, boolean isToSava) {
        this.activity = activity;
        this.isToSava = isToSava;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        switch (response.optString("code")) {
            case "00":
                // optInt gives 0 when the field is missing, so a reply without isBinding counts as
                // unbound and shows the hint.
                activity.isBinding = (short) response.optInt("isBinding");
                if (activity.isBinding == 1) {
                    if (isToSava) {
                        activity.toSava();
                    }
                } else {
                    activity.showWXBindingHintDialog();
                }
                break;
            case "99":
                ToastUtil.showToast("系统繁忙，请稍后再试");
                break;
            case "NotLoggedIn":
                UserAccount.getInstance().onLogout();
                break;
            case "StoreNotAvailable":
                UserAccount.getInstance().onLogout();
                break;
            default:
                ToastUtil.showToast(response.optString("msg"));
        }
    }

}
