/*
 * Loads the filter categories: on status 0 it parses the reply with Gson into CategoryResponse and
 * replaces the contents of activity.data.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.CategoryResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchPageResponseListener implements r<String> {
    @Override
    public void onResponse(Object obj, String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Group 0 of data feeds DuihuanItemClickListener and group 1 feeds
            // TypeItemClickListener; a non-zero status or bad JSON leaves data unchanged.
            if (jsonObject.getInt("status") == 0) {
                CategoryResponse res = new Gson().fromJson(s, CategoryResponse.class);
                activity.data.clear();
                activity.data.addAll(res.getRes());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Search_Detail_Activity activity;

    SearchPageResponseListener(Search_Detail_Activity search_Detail_Activity) {
        this.activity = search_Detail_Activity;
    }

}
