/*
 * Handles the store product list reply for the product manager screen. It maps the "code" string
 * to a small result number and then acts on that number. Success parses the whole reply with Gson,
 * appends its list to the activity's data and refreshes the grid. "99" shows the busy notice,
 * login and store errors log out, and anything else shows "msg".
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ProductListResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 获取门店商品列表
 * 
 */
class ProductListResponseListener implements r<JSONObject> {
    final Activity_ProductManager activity;

    ProductListResponseListener(Activity_ProductManager activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {

        // Both flags reset on every reply, so paging stays open after errors; an empty page
        // turns isCanLoadMore off.
        activity.isLoading = false;
        activity.isCanLoadMore = true;

        String code = response.optString("code");
        String msg = response.optString("msg");

        // The empty hint is attached here, so the grid only shows it after a reply has arrived.
        activity.gv_productList.setEmptyView(activity.tv_empty_hint);

        // The value stays -1 for any code not listed, and that case falls to the default branch.
        int resultType = -1;
        switch (code) {
            case "00":
                resultType = 0;
                break;
            case "99":
                resultType = 1;
                break;
            case "NotLoggedIn":
                resultType = 2;
                break;
            case "StoreNotAvailable":
                resultType = 3;
                break;
        }

        switch (resultType) {
            case 0:
                activity.bean = new Gson().fromJson(response.toString(), ProductListResponse.class);
                activity.data.addAll(activity.bean.getList());
                // Example: a page with 0 items sets isCanLoadMore to false, so the next stop at
                // the bottom only shows the last-page toast.
                activity.isCanLoadMore = !activity.bean.getList().isEmpty();
                activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                ServerBusyNotice.code99(msg);
                break;
            case 2:
                UserAccount.getInstance().onLogout();
                break;
            case 3:
                UserAccount.getInstance().onLogout();
                break;
            default:
                ToastUtil.showToast(response.optString("msg"));
                break;
        }
    }

}
