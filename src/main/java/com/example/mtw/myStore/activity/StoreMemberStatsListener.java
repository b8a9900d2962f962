/*
 * Handles one page of member participation stats for a red-packet activity. On success it parses
 * the reply with Gson and clears listdate when pageIndex is 1, so a reload replaces the list
 * instead of appending to it. It stops paging when the page is empty, then appends the rows and
 * refreshes the adapter. On failure, "NotLoggedIn" logs out and any other code shows a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.MemberStatsResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 查询单个领奖红包会员参与统计
 *
 */
class StoreMemberStatsListener implements r<JSONObject> {
    final Activity_LieBianHongBao_K_Activity activity;

    StoreMemberStatsListener(Activity_LieBianHongBao_K_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            Gson gson = new Gson();
            MemberStatsResponse bean = gson.fromJson(response.toString(), MemberStatsResponse.class);
            if (activity.pageIndex == 1) {
                activity.listdate.clear();
            }
            // Example: pageIndex 3 returning 0 rows sets isCanLoadMore to false, so the next stop
            // at the bottom only shows the last-page toast.
            if (bean.getListMemberStats().size() == 0) {
                activity.isCanLoadMore = false;
            }
            activity.listdate.addAll(bean.getListMemberStats());
            activity.adapter.notifyDataSetChanged();

        } else {
            if (response.optString("code").equals("NotLoggedIn")) {
                UserAccount.getInstance().onLogout();
            } else if (response.optString("code").equals("StoreNotAvailable")) {
                ToastUtil.showToast("门店不可用");
            } else {
                ToastUtil.showToast("数据异常");
            }
        }
    }

}
