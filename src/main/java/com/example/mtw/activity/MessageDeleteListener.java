/*
 * After a successful delete (code "00"), drops the deleted ids from the saved new-message ids,
 * clears the passed list, unchecks select-all and reloads MessageActivity from page 1. Other codes
 * do nothing here.
 */
package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import java.util.List;

import org.json.JSONObject;

class MessageDeleteListener implements r<JSONObject> {
    final MessageActivity activity;
    final List list;

    MessageDeleteListener(MessageActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("00")) {
            ToastUtil.showToast("删除成功");
            List<String> ids = UserUtil.getNewMsgIds();
            for (int i = 0; i < list.size(); i++) {
                // The list is raw, so each element is matched against the String ids by equals.
                // Only one matching entry is removed per element.
                if (ids.contains(list.get(i))) {
                    ids.remove(list.get(i));
                }
            }
            UserUtil.savaNewMsgIds(ids);
            list.clear();
            activity.select_all.setChecked(false);
            activity.pageIndex = 1;
            activity.downData();
        }
    }
}
