/*
 * Loads a page of members. It clears isLoading, parses the reply into vip_list_bean, adds its list
 * to memberliebiao, and refreshes store_member_adapter.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.bean.VipListBean;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class VipListResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;

    VipListResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject1) {
        // Cleared before parsing, so the next scroll to the bottom can request again even after a
        // failed reply.
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(jsonObject1.toString()) == 0) {
            activity.vip_list_bean = new Gson().fromJson(jsonObject1.toString(), VipListBean.class);
            // An empty page stops further paging by clearing isCanLoadMore.
            if (activity.vip_list_bean.getList().size() == 0) {
                activity.isCanLoadMore = false;
            }
            // Page 1 replaces the list and later pages append to it; for example, page 2's rows
            // follow page 1's.
            if (activity.pageIndexVip == 1) {
                activity.memberliebiao.clear();
            }
            activity.memberliebiao.addAll(activity.vip_list_bean.getList());
            activity.store_member_adapter.notifyDataSetChanged();
        } else {
            // Failures log out on result code 1, toast a busy message on 99, and otherwise toast
            // the server message.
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
