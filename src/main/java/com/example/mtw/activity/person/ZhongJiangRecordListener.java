/*
 * Handles the record list reply. Status 0 replaces the shown list with the parsed PrizeListBean
 * entries, code 01 shows a login-expired dialog that cannot be cancelled, and anything else shows
 * a busy message. Each branch calls lv_record.notifyRefreshSuccess.
 */
package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.PrizeListBean;
import com.example.mtw.customview.dialog.HintDialog;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 请求数据成功的回调
 */
class ZhongJiangRecordListener implements r<JSONObject> {

    /**
     * Package-visible so LoginExpiredListener can start activities from this screen.
     */
    final ZhongJiangRecord_Acitvity activity;

    ZhongJiangRecordListener(ZhongJiangRecord_Acitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {//返回的结果
        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            //成功
            activity.prizeList_bean = new Gson().fromJson(response.toString(), PrizeListBean.class);
            // clear followed by addAll replaces the data rather than adding to it, which fits the
            // refresh-only ZhongJiangRefreshListener.
            activity.list.clear();
            activity.list.addAll(activity.prizeList_bean.getList());
            activity.lv_record.notifyRefreshSuccess();
            activity.adapter.notifyDataSetChanged();
        } else if (response.optString("code").equals("01")) {
            HintDialog hintDialog = new HintDialog(activity);
            hintDialog.setHint("登录失效，请重新登录");
            // Cannot be cancelled, so the user's only way out is to confirm, which logs out
            // through LoginExpiredListener.
            hintDialog.setCancelable(false);
            hintDialog.setOnPositiveClickListener(new LoginExpiredListener(this));
            hintDialog.show();
            activity.lv_record.notifyRefreshSuccess();
        } else {
            activity.Toast("服务器繁忙，请稍后登录");
            activity.lv_record.notifyRefreshSuccess();
        }
    }
}
