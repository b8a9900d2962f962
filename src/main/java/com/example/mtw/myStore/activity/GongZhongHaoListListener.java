/*
 * Merges one page of list data into Activity_GongZhongHao. It clears the loading flag and records
 * whether the page held any items, which LoadMoreScrollListener uses to decide if more pages
 * exist. It empties the list when pageIndex is 1, then parses each entry with Gson, appends it and
 * refreshes the adapter.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.google.gson.Gson;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取公众号列表成功
 */
class GongZhongHaoListListener implements r<JSONObject> {

    private final Activity_GongZhongHao activity;

    GongZhongHaoListListener(Activity_GongZhongHao activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        // Cleared first on every reply, success or not, so the scroll listener can request again.
        activity.isLoading = false;
        int result = ResponseParser.parseStoreSatus(arg1.toString());
        if (result == 0) {
            try {
                // An empty page marks the end. For example, if page 3 returns [], no further loads
                // happen and the scroll listener shows the last-page toast.
                if (arg1.getJSONArray("list").length() > 0) {
                    activity.isCanLoadMore = true;
                } else {
                    activity.isCanLoadMore = false;
                }

                // Page 1 is a fresh load, so earlier entries are dropped instead of appended to.
                if (activity.pageIndex == 1) {
                    activity.listdate.clear();
                }
                JSONArray jsonArray = arg1.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Activity_GongZhongHao.ListEntity listEntity = new Gson().fromJson(jsonArray.get(i).toString(), Activity_GongZhongHao.ListEntity.class);
                    activity.listdate.add(listEntity);
                }
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Code "01" logs out; any other non-success status shows a generic data-error toast.
            if(arg1.optString("code").equals("01")){
                UserAccount.getInstance().onLogout();
            }else{
                ToastUtil.showToast("数据异常");
            }
        }
    }
}
