/*
 * Handles one page of message history for a single member. isLoading is cleared first, so paging
 * can resume whatever the result. On success the parsed reply is kept on the activity, and a
 * getHasNexPage of 0 stops paging. For page 1 the list is cleared before the new rows are
 * appended, then the adapter is refreshed. Result code 1 logs out and 99 shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.bean.PagedOrderListResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 查询对一会员消息历史记录
 *
 */
class ToMemberHistoryResponseListener implements r<JSONObject> {
    final Activity_Message_Member activity;

    ToMemberHistoryResponseListener(Activity_Message_Member activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.toMemberHistory_bean = new Gson().fromJson(response.toString(), PagedOrderListResponse.class);
            if (activity.toMemberHistory_bean.getHasNexPage() == 0) {
                activity.isCanLoadMore = false;
            }

            // Because the list is cleared only on page 1, a refresh must set pageIndex to 1 first,
            // as DeleteResponseListener does.
            if (activity.pageIndex == 1) {
                activity.toMemberHistory_list.clear();
            }

            activity.toMemberHistory_list.addAll(activity.toMemberHistory_bean.getList());

            activity.adapter.notifyDataSetChanged();

        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");

            }
        }
    }

}
