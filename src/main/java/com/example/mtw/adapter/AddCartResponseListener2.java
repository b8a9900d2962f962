/*
 * Handles the reply to an add-to-cart request sent by ExchangeProductAdapter.addCart. On a success
 * status it raises the locally stored cart count by one and confirms; otherwise it shows the
 * server's message.
 */
package com.example.mtw.adapter;

import com.android.volley.r;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResponseListener2 implements r<String> {

    final ExchangeProductAdapter adapter;

    AddCartResponseListener2(ExchangeProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object o, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // mes is read before the status check, so a reply without it throws here and neither
            // branch runs, not even on success.
            String mes = jsonObject.getString("mes");
            if (ResponseParser.parseSatus(response) == 0) {
                int count = UserUtil.getCartCount(adapter.context);
                // Only the locally stored count changes, e.g. a stored 2 becomes 3.
                count++;
                UserUtil.saveCartCount(adapter.context, count);
                ToastUtil.showToast("添加成功");
            } else {
                ToastUtil.showToast(mes);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
