/*
 * Fetches first-level categories. On code "00" the reply is parsed into the activity's
 * fenlei_bean, and its list replaces the contents of popList_1; other codes leave both as they
 * were.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;

import com.android.volley.r;
import com.example.mtw.bean.ProductCategoryBean;

import org.json.JSONObject;

/**
 * 类别查询回调，获得一级类别数据
 */
class CategoryResponseListener  implements r<JSONObject> {
    final XiaoFeiProduct_Activity activity;

    CategoryResponseListener(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj, JSONObject jObj) {
        String code = jObj.optString("code");

        if (code.equals("00")) {
            activity.fenlei_bean = new Gson().fromJson(jObj.toString(), ProductCategoryBean.class);
            // Clearing first keeps entries from being duplicated when the categories are loaded
            // again.
            activity.popList_1.clear();
            activity.popList_1.addAll(activity.fenlei_bean.getList());
        }
    }
}
