/*
 * Turns a store search reply into suggestions for the gift-target AutoCompleteTextView. On status
 * 0 it rebuilds activity.dianpu_list from the parsed PagedListResponse, keeping only entries with
 * a non-zero store id. It binds the list through a SimpleAdapter and installs
 * StoreSearchItemClickListener to handle picks. Failures log out on code 1, report busy on 99, or
 * toast the reply's msg field.
 */
package com.example.mtw.myStore.activity;

import android.widget.AutoCompleteTextView;
import android.widget.SimpleAdapter;

import com.android.volley.r;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.common.ResponseParser;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

class StoreSearchResponseListener implements r<JSONObject> {
    final Activity_Jinbiyewu activity;
    final AutoCompleteTextView et_zengsongduixiang;

    StoreSearchResponseListener(Activity_Jinbiyewu activity, AutoCompleteTextView et_zengsongduixiang) {
        this.activity = activity;
        this.et_zengsongduixiang = et_zengsongduixiang;
    }

    @Override
    public void onResponse(Object o, JSONObject jsonObject1) {
        // msg is read up front because the failure branch toasts it directly rather than through
        // ResponseParser.parseStoreMsg.
        String msg = jsonObject1.optString("msg");
        if (ResponseParser.parseStoreSatus(jsonObject1.toString()) == 0) {
            // Cleared first so that each reply replaces the suggestions instead of adding to them.
            activity.dianpu_list.clear();
            activity.storeXiaXian_bean = new Gson().fromJson(jsonObject1.toString(), PagedListResponse.class);
            for (int i = 0; i < activity.storeXiaXian_bean.getList().size(); i++) {
                if (activity.storeXiaXian_bean.getList().get(i).getStoreId() != 0) {

                    HashMap<String, Object> shuju = new HashMap<String, Object>();
                    shuju.put("name", activity.storeXiaXian_bean.getList().get(i).getStoreName());
                    shuju.put("phone", activity.storeXiaXian_bean.getList().get(i).getMobile());
                    // shopId is stored as a String so that every map value is a string, which
                    // StoreSearchItemClickListener reads back as Map<String, String>.
                    shuju.put("shopId", activity.storeXiaXian_bean.getList().get(i).getStoreId() + "");
                    activity.dianpu_list.add(shuju);
                }
            }
            // Only the "phone" key is mapped to text1, so dropdown rows show phone numbers. Name
            // and shopId stay in each map for the click listener.
            SimpleAdapter adapter = new SimpleAdapter(
                    activity, activity.dianpu_list, android.R.layout.simple_dropdown_item_1line,
                    new String[]{"phone"}, new int[]{android.R.id.text1});
            et_zengsongduixiang.setAdapter(adapter);
            et_zengsongduixiang.setOnItemClickListener(
                    new StoreSearchItemClickListener(this)
            );
        } else {
            if (ResponseParser.getResultCode(jsonObject1) == 1) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(jsonObject1) == 99) {
                activity.Toast("服务器繁忙，请稍后再试");
            } else {
                activity.Toast(msg);
            }
        }
    }
}
