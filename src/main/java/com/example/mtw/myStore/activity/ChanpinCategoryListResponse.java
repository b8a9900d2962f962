/*
 * Flattens the category tree from the server into the single list the product form's picker shows.
 * Each entry is tagged with its level so the adapter can indent it. Other reply codes get the same
 * handling as the brand-list reply.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.CategoryBean;
import com.example.mtw.myStore.bean.CategoryListBean;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class ChanpinCategoryListResponse implements r<JSONObject>{
    final Activity_Chanpin_Add activity;

    ChanpinCategoryListResponse(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");

        switch (code) {
            case "00":  // success
                // 处理网络返回的数据
                activity.fenLeiListData.clear();
                CategoryListBean bean = new Gson().fromJson(response.toString(),CategoryListBean.class);
                List<CategoryBean> list = bean.getList();
                // The order is depth-first: each top category is typed 1 and is followed by its
                // children typed 2. Each child is followed by its own children, which are added
                // with their type unchanged. The value setType returns is what gets added.
                // Example: A with child B, and B with children C and D, gives A(1), B(2), C, D.
                for(int i = 0; i < list.size(); i++){
                    activity.fenLeiListData.add(list.get(i).setType(1));
                    List<CategoryBean> list2 = list.get(i).getList();
                    for(int j = 0; j < list2.size(); j++){
                        activity.fenLeiListData.add(list2.get(j).setType(2));
                        activity.fenLeiListData.addAll(list2.get(j).getList());
                    }
                }
                break;
            case "99":
                ServerBusyNotice.code99(msg);
                break;
            case "NotLoggedIn":               // 用户未登录
                UserAccount.getInstance().onLogout();
                break;
            case "StoreNotAvailable":
                UserAccount.getInstance().onLogout();
                break;
            default:
                ToastUtil.showToast(response.optString("msg"));
                break;
        }
    }
}
