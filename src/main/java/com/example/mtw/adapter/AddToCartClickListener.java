/*
 * Handles a tap on a row's add-to-cart button in ExchangeProductAdapter. A user without a token is
 * sent to LoginActivity. Otherwise the product's stock is queried, and AddToCartStockListener
 * decides from the reply whether adapter.addCart runs.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ProductBrief;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加购物车的按钮点击事件
 */
class AddToCartClickListener implements View.OnClickListener {

    /**
     * Supplies the context for toasts, intents and the error listener, and supplies addCart for
     * the stock reply.
     */
    final ExchangeProductAdapter adapter;
    final ProductBrief resEntity;

    AddToCartClickListener(ExchangeProductAdapter adapter, ProductBrief resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        /* 在检查前先看有没有登录 */
        if ("".equals(UserUtil.getToken(adapter.context))) {
            ToastUtil.showToast("请先登录");
            // No request is sent on this path; after logging in, the user must tap again.
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            /* 如果登录了  就检查有没有足够的库存 然后 */
            Map<String, String> params = new HashMap<>();
            params.put("id", resEntity.getId());
            JSONObject jsonObject = new JSONObject(params);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jsonObject,
                    new AddToCartStockListener(this), new NetworkErrorListener(adapter.context));
            MyApplication.getmQueue().add(request);
        }

    }
}
