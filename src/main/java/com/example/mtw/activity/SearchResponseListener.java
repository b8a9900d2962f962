/*
 * Handles one page of search results: page 0 replaces the list, later pages append, and an empty
 * page turns off load-more, after which the adapter is told to redraw.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.ProductBrief;
import com.example.mtw.bean.ProductBriefResponse;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResponseListener implements r<String> {

    @Override
    public void onResponse(Object obj, String s) {
        // Runs first, so the dialog closes and the loading flag clears on every reply, including
        // error statuses and bad JSON.
        waitingDialog.dismiss();
        activity.isLoading = false;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("status") == 0) {
                // Page 0 comes from a new search in SearchEditorActionListener, so old results are
                // dropped and load-more is allowed again.
                if (activity.options.getPageIndex() == 0) {
                    activity.isCanLoadMore = true;
                    activity.result_data.clear();
                }
                ProductBriefResponse searchResponse = new Gson().fromJson(s, ProductBriefResponse.class);
                List<ProductBrief> list = searchResponse.getRes();
                // Only an empty page stops paging; any non-empty page, however short, keeps
                // isCanLoadMore true.
                if (list.size() < 1) {
                    activity.isCanLoadMore = false;
                }
                activity.result_data.addAll(list);
                activity.adapter.notifyDataSetChanged();
                activity.isLoading = false;
            } else {
                // A non-zero status shows the error toast and leaves the results unchanged.
                ToastUtil.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("哎呀!服务器出错了呢");
        }
    }

    private Search_Detail_Activity activity;
    private LoadingDialog waitingDialog;

    SearchResponseListener(Search_Detail_Activity search_Detail_Activity, LoadingDialog dialog) {
        this.activity = search_Detail_Activity;
        this.waitingDialog = dialog;
    }
    
}
