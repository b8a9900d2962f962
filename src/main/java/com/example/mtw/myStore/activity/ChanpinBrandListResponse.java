/*
 * Turns the brand-list reply into the product form's brand choices. Code "00" replaces the
 * activity's brand list, and any other code goes to the shared busy notice, a logout or a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.BrandListBean;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

class ChanpinBrandListResponse implements r<JSONObject>{
    final Activity_Chanpin_Add activity;

    ChanpinBrandListResponse(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");

        switch (code) {
            case "00":  // success
                // 处理网络返回的数据
                BrandListBean bean = new Gson().fromJson(response.toString(),BrandListBean.class);
                activity.pinPaiListData.clear();
                activity.pinPaiListData.addAll(bean.getList());
                break;
            case "99":
                ServerBusyNotice.code99(msg);
                break;
            // NotLoggedIn and StoreNotAvailable both end the session the same way.
            case "NotLoggedIn":               // 用户未登录
                UserAccount.getInstance().onLogout();
                break;
            case "StoreNotAvailable":
                UserAccount.getInstance().onLogout();
                break;
            // Any other code shows the reply's msg. optString gives an empty string when msg is
            // missing.
            default:
                ToastUtil.showToast(response.optString("msg"));
                break;
        }
    }
}
