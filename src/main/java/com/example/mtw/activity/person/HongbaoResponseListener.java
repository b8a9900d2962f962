package com.example.mtw.activity.person;

import com.android.volley.r;
import com.example.mtw.bean.RedPacketListBean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

/**
 * Puts one page of red packets into Hongbao_Activity's list: page 1 replaces the rows, later
 * pages add to them, and an empty page turns loading more off. A refused request shows its mes.
 */
class HongbaoResponseListener implements r<String> {
    final Hongbao_Activity activity;
    final int page;

    HongbaoResponseListener(Hongbao_Activity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) != 0) {
            activity.lv_hongbao.notifyDataGetError();
            ToastUtil.showToast(ResponseParser.parseMes(response));
            return;
        }
        RedPacketListBean bean = new Gson().fromJson(response, RedPacketListBean.class);
        if (page == 1) {
            activity.data.clear();
        }
        boolean more = bean.getRes() != null && !bean.getRes().isEmpty();
        if (more) {
            activity.data.addAll(bean.getRes());
        }
        activity.lv_hongbao.setLoadMoreEnable(more);
        if (page == 1) {
            activity.lv_hongbao.notifyRefreshSuccess();
        } else {
            activity.lv_hongbao.notifyLoadMoreSuccess();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
