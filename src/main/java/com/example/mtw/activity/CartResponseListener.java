package com.example.mtw.activity;

import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

/**
 * 对购物车请求成功之后回调事件进行处理
 */
class CartResponseListener implements com.android.volley.r<String> {
    final GouwucheFragment fragment;

    CartResponseListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int state = ResponseParser.parseSatus(response);
        if (state == 0) {
            Gson gson = new Gson();
            Gouwuche_Bean bean = gson.fromJson(response, Gouwuche_Bean.class);
            // A refresh replaces the rows and the selection, even with an empty shop list, and
            // zeroes the totals with it. A further page keeps both.
            if (fragment.isGetNewData) {
                fragment.data.clear();
                fragment.checkData.clear();
                fragment.gouwuche_count.setText("0");
                fragment.gouwuche_AllCash.setText("0.0");
                fragment.gouwuche_AllJinbi.setText("0");
            }
            if (bean.getRes().getShopCartList().size() != 0) {
                // Only the first shop's product list is used.
                fragment.data.addAll(bean.getRes().getShopCartList().get(0).getProductList());
            }
            // A page with rows may have more after it; an empty page ends the list.
            fragment.lv_gouwuche.setLoadMoreEnable(bean.getRes().getShopCartList().size() != 0);
            // Reports refresh or load-more success by the flag set in CartRefreshListener.
            if (fragment.isGetNewData) {
                fragment.lv_gouwuche.notifyRefreshSuccess();
            } else {
                fragment.lv_gouwuche.notifyLoadMoreSuccess();
            }
            fragment.adapter.notifyDataSetChanged();
        } else if (state == 99) {
            fragment.lv_gouwuche.notifyDataGetError();
            ServerBusyNotice.code99(ResponseParser.parseMes(response));
        } else {
            fragment.lv_gouwuche.notifyDataGetError();
            ToastUtil.showToast(ResponseParser.parseMes(response));
        }
    }
}
