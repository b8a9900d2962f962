/*
 * Decides whether a recommended item goes to the cart, using the stock check that
 * RecommendAdapter.getKucun posts. It reads "stock" from the JSON reply, warns when stock is low
 * and calls adapter.addCart only when stock is positive.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.r;
import com.example.mtw.bean.EightAdvertEntity;
import com.example.mtw.common.ToastUtil;

class KucunResponseListener implements r<JSONObject> {
    final RecommendAdapter adapter;
    final EightAdvertEntity eightAdvertEntity;

    KucunResponseListener(RecommendAdapter recommendAdapter, EightAdvertEntity item) {
        adapter =recommendAdapter;
        eightAdvertEntity=item;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            int number = response.getInt("stock");
            // Worked cases: a stock of 0 or less toasts out-of-stock and adds nothing. A stock of
            // 1 to 10 toasts a low-stock warning and still adds the item. A stock of 11 or more
            // adds silently. A missing or non-integer stock field goes to the catch, and nothing
            // happens.
            if (number <= 0) {
                ToastUtil.showToast("库存不足，请稍后兑换");
            } else if (number > 0 && number <= 10) {
                ToastUtil.showToast("库存紧张，请尽快兑换");
                adapter.addCart(eightAdvertEntity);
            } else {
                adapter.addCart(eightAdvertEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
