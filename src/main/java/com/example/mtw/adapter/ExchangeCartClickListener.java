/*
 * Cart-button handler. When the stored token is empty it sends the user to LoginActivity.
 * Otherwise it posts the product id to ServerUrls.KucunInfo and leaves StockResponseListener to
 * decide whether to call ExchangeAdapter.addToCart.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ExchangeCartClickListener implements View.OnClickListener {
    /**
     * StockResponseListener reads both fields to reach addToCart and the clicked product.
     */
    final ExchangeAdapter adapter;
    final ProductSummary resEntity;

    ExchangeCartClickListener(ExchangeAdapter adapter, final ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        // An empty token shows a login prompt toast and opens LoginActivity; no request is sent.
        if ("".equals(UserUtil.getToken(adapter.context))) {
            ToastUtil.showToast("请先登录");
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", resEntity.getId());
            // The body is {"id": product id}, sent as a JSON POST.
            JSONObject jsonObject = new JSONObject(params);
            // The stock check comes before the add-to-cart request, and the stock field of its
            // reply decides the next step in StockResponseListener.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    ServerUrls.KucunInfo, jsonObject,
                    new StockResponseListener(this),
                    new NetworkErrorListener(adapter.context));
            MyApplication.getmQueue().add(request);
        }
    }
}
