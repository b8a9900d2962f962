/*
 * Handles the reply to GrouponAdapter.downBrandGrouponLauch. On status 0 it parses the body with
 * Gson into BrandActivityGrouponLaunch_Bean and, if the bean's activity has a product, opens
 * TuanGouZhongChou_Detail_Activity with the bean and the values captured when the row was clicked.
 * Every other outcome ends in a toast.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.google.gson.Gson;

import org.json.JSONObject;

class GrouponLaunchResponseListener implements r<JSONObject> {
    final GrouponAdapter adapter;
    final int joinCount;
    final int state;
    final String orderNum;
    final int launchId;

    GrouponLaunchResponseListener(GrouponAdapter adapter, int joinCount, int state, String orderNum, int launchId) {
        this.adapter = adapter;
        this.joinCount = joinCount;
        this.state = state;
        this.orderNum = orderNum;
        this.launchId = launchId;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The status is parsed from the JSON text by ResponseParser.parseStoreSatus. Result code
        // 99 is then checked separately through getResultCode and gets its own toast.
        int result = ResponseParser.parseStoreSatus(response.toString());
        if (result == 0) {
            BrandActivityGrouponLaunch_Bean brandActivityGrouponLaunch_bean = new Gson().fromJson(response.toString(), BrandActivityGrouponLaunch_Bean.class);
            // getActivity() must be non-null after parsing; only a missing product is handled,
            // with a toast.
            if (brandActivityGrouponLaunch_bean.getActivity().getProduct() == null) {
                ToastUtil.showToast("商品异常信息");
            } else {
                Intent intent = new Intent(adapter.context, TuanGouZhongChou_Detail_Activity.class);
                // The bean is put as an extra, so it must be Serializable or Parcelable.
                intent.putExtra("brandActivityGrouponLaunch_bean", brandActivityGrouponLaunch_bean);
                intent.putExtra("JoinCount", joinCount);
                intent.putExtra("state", state);
                intent.putExtra("orderId", orderNum);
                // launchId is sent as a String while JoinCount and state stay ints, and
                // FromTuangouList is always 0 from this list; the receiving activity must read
                // matching types.
                intent.putExtra("launchId", launchId + "");
                intent.putExtra("FromTuangouList", 0);
                adapter.context.startActivity(intent);
            }

        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastUtil.showToast("系统繁忙请稍后再试");
        }
    }
}
