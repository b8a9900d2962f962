/*
 * Handles the server reply to an add-product request. On code "00" it empties the given list and
 * reloads from the first page through the activity. Login or store errors log the user out, a
 * product limit error gets its own message, and other codes show a busy toast.
 */
package com.example.mtw.myStore.activity;

import java.util.List;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

/**
 * 添加产品回调，成功后刷新列表，失败给出对应提示
 */
class AddProductCallback implements r<JSONObject> {

    final XiaoFeiProduct_Activity activity;

    /**
     * This list is cleared on success; whatever list the caller passes in here is emptied before
     * getData refills it.
     */
    final List list;

    AddProductCallback(XiaoFeiProduct_Activity the, List list) {
        this.activity = the;
        this.list = list;
    }

    @Override
    public void onResponse(Object obj, JSONObject jObj) {
        String code = jObj.optString("code");
        if (code.equals("00")) {
            ToastUtil.showToast("添加成功");
            // The list is cleared before pageIndex is reset to 1 and getData runs, so the reload
            // starts from an empty list instead of appending page one after the old rows.
            list.clear();
            activity.pageIndex = 1;
            activity.getData();
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("AddProductOutNumbering")) {
            ToastUtil.showToast("添加产品数量不能超过10个");
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }    }
}
