/*
 * Handles one page of consumption products. On "00" it appends the page to the activity's
 * listData, clearing it first for page 1, sets isCanLoadMore by whether the page had items, and
 * refreshes the adapter. Login and store errors log out, and other codes show a busy message.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.XiaoFeiProductListBean;

import org.json.JSONObject;

/**
 * 消费产品列表回调，成功后追加数据并刷新列表
 */
class ProductListCallback implements r<JSONObject> {

    final XiaoFeiProduct_Activity activity;

    ProductListCallback(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object obj, JSONObject jObj) {
        // This is reset before the code is checked, so every reply, whether it succeeds or not,
        // ends the current load.
        activity.isLoading = false;
        String code = jObj.optString("code");
        if (code.equals("00")) {
            // Page 1 replaces the list; later pages append to it.
            if (activity.pageIndex == 1)
                activity.listData.clear();
            XiaoFeiProductListBean data_bean = new Gson().fromJson(jObj.toString(), XiaoFeiProductListBean.class);
            // A page with 0 items sets isCanLoadMore to false; a page with 3 items sets it to
            // true.
            if (data_bean.getList().size() > 0) {
                activity.isCanLoadMore = true;
            } else {
                activity.isCanLoadMore = false;
            }
            activity.listData.addAll(data_bean.getList());
            activity.xiaoFeiProductAdapter.notifyDataSetChanged();
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
