/*
 * Handles the reply to deleting member messages. On "00" it empties the given list, unchecks
 * select-all and reloads from page 1 so the list is rebuilt. Any other code only shows a failure
 * toast and leaves the list as it was.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;

import java.util.List;

import org.json.JSONObject;

class DeleteResponseListener implements r<JSONObject> {
    final Activity_Message_Member activity;
    final List list;

    DeleteResponseListener(Activity_Message_Member activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            ToastUtil.showToast("删除成功");
            list.clear();
            activity.select_all.setChecked(false);
            activity.pageIndex = 1;
            activity.downData();
        } else {

            ToastUtil.showToast("删除失败");
        }
    }

}
