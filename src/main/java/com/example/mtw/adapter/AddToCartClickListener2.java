/*
 * Handles the add-to-cart tap on a full-exchange product row by first asking the server how much
 * stock the product has. With no stored token it shows a login prompt and opens LoginActivity, and
 * no request is sent. Otherwise it posts the product id to ServerUrls.KucunInfo and hands the
 * reply to StockCheckResponseListener2, which calls back into the adapter's addToCart only when
 * stock remains.
 */
package com.example.mtw.adapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Intent;
import android.view.View;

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

class AddToCartClickListener2 implements View.OnClickListener {
    /**
     * Product whose id goes into the stock check; StockCheckResponseListener2 reads it back
     * through this field so it adds the same item.
     */
    final ProductSummary resEntity;
    final SumExchangeAdapter2 adapter;

    AddToCartClickListener2(SumExchangeAdapter2 adapter, ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // An empty token means nobody is logged in.
        if ("".equals(UserUtil.getToken(adapter.context))) {
            ToastUtil.showToast("请先登录");
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            // The request body holds a single field, e.g. {"id": <product id>}.
            Map<String, Object> params = new HashMap<>();
            params.put("id", resEntity.getId());
            JSONObject paramsJson = new JSONObject(params);
            // 1 = POST
            JsonObjectRequest stockCheckRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, paramsJson,
                    new StockCheckResponseListener2(this),
                    new NetworkErrorListener(adapter.context));
            MyApplication.getmQueue().add(stockCheckRequest);
        }
    }
}
