/*
 * Appends one page of financial records to Activity_Caiwu_Record's list. It clears isLoading first
 * on every response. On success, Gson parses the whole response into RecordPage, whose hasNextPage
 * sets Canload for RecordScrollListener. Its items are then added to listData before the adapter
 * is notified. On failure, it logs out on code 1 and shows a busy toast on 99.
 */
package com.example.mtw.myStore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.RecordPage;
import com.google.gson.Gson;

import org.json.JSONObject;

class RecordListResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Record activity;

    RecordListResponseListener(Activity_Caiwu_Record activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // 解析
            Gson gson = new Gson();
            RecordPage RecordPage = gson.fromJson(response.toString(), RecordPage.class);
            /**判断是否有下一页*/
            if (RecordPage.getHasNextPage() == 1) {
                activity.Canload = true;
            } else {
                activity.Canload = false;
            }
            activity.listData.addAll(RecordPage.getList());
            // The empty view is built only when the list is still empty after this page. The null
            // check keeps later responses from adding a second one to the parent.
            if (activity.listData.size() == 0 && activity.lv_record.getEmptyView() == null) {
                ViewGroup parent = (ViewGroup) activity.lv_record.getParent();
                // Inflating with attachToRoot false and adding the view manually gives it the
                // parent's layout params while keeping a reference for setEmptyView.
                View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_pager_of_listview, parent, false);
                parent.addView(emptyView);
                activity.lv_record.setEmptyView(emptyView);
            }
            activity.caiwu_recode_adapter.notifyDataSetChanged();
        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }
        }
    }
}
