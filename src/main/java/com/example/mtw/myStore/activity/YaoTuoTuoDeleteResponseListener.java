/*
 * Handles the reply to deleting one activity row. The row object is taken from listData when the
 * listener is built, so removal still targets that row if the list shifts before the reply
 * arrives. Code 00 removes the row and refreshes the adapter, 01 logs out, and 99 goes to
 * ServerBusyNotice. Every other code toasts the server's msg.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.YaoToToBean;

import org.json.JSONObject;

class YaoTuoTuoDeleteResponseListener implements com.android.volley.r<JSONObject> {
    private final Activity_YaoTuoTuo activity;
    private final YaoToToBean item;

    YaoTuoTuoDeleteResponseListener(Activity_YaoTuoTuo activity, int position) {
        this.activity = activity;
        // position must be a valid index at construction time, or get throws
        // IndexOutOfBoundsException before any request result is seen.
        this.item = activity.listData.get(position);
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        if (code.equals("00")) {
            // The row captured when the delete was requested is removed.
            activity.listData.remove(item);
            activity. adapter.notifyDataSetChanged();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("Store_MemberNotStore")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("GoldActivity_GoldActivityNotExists")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("ShakeToToActivity_CantNotDelete")) {
            ToastUtil.showToast(msg);
        } else if (code.equals("99")) {
            ServerBusyNotice.code99(msg);
        } else {
            ToastUtil.showToast(msg);
        }

    }
}
