package com.example.mtw.activity;

import com.android.volley.r;
import com.example.mtw.bean.Message_Bean;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Applies a message-list page to MessageActivity. isLoading is cleared on every reply, so the
 * scroll listener may request again even after a failed status. On store status 0, a hasNexPage of
 * 0 stops further paging, and page 1 replaces listData while later pages append to it.
 */
class MessageListListener implements r<JSONObject> {
    final MessageActivity activity;

    MessageListListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject) {
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            Message_Bean bean = new Gson().fromJson(jsonObject.toString(), Message_Bean.class);
            if (bean.getHasNexPage() == 0) {
                activity.isCanLoadMore = false;
            }
            if (activity.pageIndex == 1) {
                activity.listData.clear();
            }
            activity.listData.addAll(bean.getList());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
