/*
 * Handles the server's reply to the request sent by SumExchangeAdapter2.addToCart. On status 0 it
 * saves the stored cart count plus one and, when the adapter's context is a SumExchange_Activity,
 * refreshes its header count; any other status shows the reply's "mes" text.
 */
package com.example.mtw.adapter;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.fragment.SumExchange_Activity;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartResponseListener2 implements com.android.volley.r<String> {
    final SumExchangeAdapter2 adapter;

    AddToCartResponseListener2(SumExchangeAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Read before the status check, so a reply without "mes" throws here and neither
            // branch runs, even on success.
            String message = jsonObject.getString("mes");
            int status = ResponseParser.parseSatus(response);
            if (0 == status) {
                //服务器添加成功后，直接将购物车加1

                int count = UserUtil.getCartCount(adapter.context);
                // Worked example: a stored count of 3 is saved as 4.
                UserUtil.saveCartCount(adapter.context, count + 1);
                if (adapter.context instanceof SumExchange_Activity)
                    SumExchange_Activity.setTv_car_count();//改变头部购物车数量的显示
                ToastUtil.showToast("添加成功");
            } else {
                ToastUtil.showToast(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
