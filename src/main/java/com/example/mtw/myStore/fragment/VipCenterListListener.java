/*
 * Handles a VIP centre reply for the page numbered fragment.pageIndex. It writes straight into the
 * fragment's members, hasNextPage and isLoading, which VipMemberScrollListener checks before
 * asking for another page.
 */
package com.example.mtw.myStore.fragment;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.VipListBean;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Shows a page of a VIP centre tab: page 1 replaces the members, later pages are appended; a reply
 * without a next page stops the paging.
 */
class VipCenterListListener implements r<JSONObject> {
    private final VipCenterListFragment fragment;

    VipCenterListListener(VipCenterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Cleared before the code is checked, so a refused reply still lets the next scroll ask
        // again.
        fragment.isLoading = false;
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            VipListBean bean = new Gson().fromJson(response.toString(), VipListBean.class);
            // onCreateView resets pageIndex to 1, so a recreated view replaces the rows instead of
            // appending duplicates.
            if (fragment.pageIndex == 1) {
                fragment.members.clear();
            }
            fragment.members.addAll(bean.getList());
            // A hasNextPage of 0 stops further scroll loads.
            fragment.hasNextPage = bean.getHasNextPage() != 0;
            fragment.adapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastUtil.showToast(ResponseParser.parseStoreMsg(response));
        }
    }
}
