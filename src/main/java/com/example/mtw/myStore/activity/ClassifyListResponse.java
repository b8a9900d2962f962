/*
 * Loads the classification tree for the add-classification screen. On a good store status it opens
 * the popup, appends each top-level entry (marked by setType(true)) followed by its children into
 * alllist, and refreshes the popup adapter. Other codes lead to a logout or a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ClassifyBean;
import com.example.mtw.myStore.bean.ClassifyListBean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class ClassifyListResponse implements r<JSONObject>{
    final Activity_AddClassify activity;

    ClassifyListResponse(Activity_AddClassify a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // ResponseParser judges success from the whole reply text. Only a result of 0 leads to
        // parsing; otherwise the code field is checked case by case.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.showPopup();
            // 处理网络返回的数据
            ClassifyListBean bean = new Gson().fromJson(response.toString(),ClassifyListBean.class);

            List<ClassifyBean> list = bean.getList();
            // For example, groups A[a1,a2] and B[b1] give A, a1, a2, B, b1, with only A and B
            // flagged.
            for(int i = 0; i < list.size(); i++){
                list.get(i).setType(true);
                activity.alllist.add(list.get(i));
                activity.alllist.addAll(list.get(i).getList());
            }
            activity.mPadapter.notifyDataSetChanged();

        } else if (response.optString("code").equals("NotLoggedIn")) {

            UserAccount.getInstance().onLogout();

        } else if (response.optString("code").equals("StoreNotAvailable")) {
            ToastUtil.showToast("门店不可用");

        } else if (response.optString("code").equals("99")) {
            ToastUtil.showToast("系统异常信息");

        } else {
            ToastUtil.showToast(response.optString("msg").toString().trim());
        }
    }
}
