/*
 * Handles a tap on an ExchangeProductAdapter row's buy button by posting the product id to the
 * stock endpoint. StockResponseListener2 reads the reply and calls adapter.goumai when stock is
 * positive.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.bean.ProductBrief;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class StockCheckClickListener implements View.OnClickListener {
    final ExchangeProductAdapter adapter;
    final ProductBrief resEntity;

    StockCheckClickListener(ExchangeProductAdapter adapter, ProductBrief resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // The body is the JSON object {"id": product id}; unlike the cart button, no login check
        // runs before this request.
        Map<String, String> params = new HashMap<>();
        params.put("id", resEntity.getId());
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jsonObject,
                new StockResponseListener2(this), new NetworkErrorListener(adapter.context));
        MyApplication.getmQueue().add(request);
    }
}
