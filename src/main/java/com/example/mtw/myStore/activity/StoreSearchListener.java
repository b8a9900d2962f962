/*
 * Fills the phone-number suggestions of an AutoCompleteTextView with stores found by a search. On
 * store status 0 the reply is parsed with Gson into PagedListResponse and kept in
 * store.storeXiaXian_bean, and each entry becomes a map in store.dianpu_list. A SimpleAdapter over
 * that list is then attached, together with a StoreSuggestionClickListener that reads the chosen
 * map back. Result code 1 logs out and 99 shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import android.widget.AutoCompleteTextView;
import android.widget.SimpleAdapter;

import com.android.volley.r;
import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据手机号搜索门店后的回调
 */
class StoreSearchListener implements r<JSONObject> {

    final Activity_Store_Main store;
    /**
     * Package-visible so the suggestion click listener can write the chosen store into it.
     */
    final AutoCompleteTextView editText;

    StoreSearchListener(Activity_Store_Main store, AutoCompleteTextView actv) {
        this.store = store;
        this.editText = actv;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if (status == 0) {
            // 把当前的列表数据清除
            store.dianpu_list.clear();
            store.storeXiaXian_bean = new Gson().fromJson(
                    response.toString(), PagedListResponse.class);
            for (int i = 0; i < store.storeXiaXian_bean.getList().size(); i++) {
                Map<String, String> map = new HashMap<>();//列表的每一行数据
                map.put("name", store.storeXiaXian_bean.getList()
                        .get(i).getStoreName()); //将数据都装载Map里去;
                map.put("phone", store.storeXiaXian_bean.getList()
                        .get(i).getMobile());
                // Appending an empty string turns the id into a String, such as "17", so every map
                // value is a String.
                map.put("shopId", store.storeXiaXian_bean.getList()
                        .get(i).getStoreId() + "");
                store.dianpu_list.add(map);// 把当前列表的每一行数据装载到总的数据里
            }
            // Only the phone key is displayed, in text1 of the one-line dropdown row; name and
            // shopId are carried along for the click listener.
            SimpleAdapter adapter = new SimpleAdapter(store,
                    store.dianpu_list,
                    android.R.layout.simple_dropdown_item_1line,
                    new String[]{"phone"},
                    new int[]{android.R.id.text1});
            editText.setAdapter(adapter);

            editText.setOnItemClickListener(new StoreSuggestionClickListener(this));
        } else if (ResponseParser.getResultCode(response) == 1) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response) == 99) {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }
}
