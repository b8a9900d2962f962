/*
 * Handles the two list actions for OverflowExchange_Activity. A buy tap POSTs the product id to
 * the stock endpoint and leaves the decision to StockCheckListener, with NetworkErrorListener
 * handling failures. An item tap opens Product_Detail_Activity with the id under "product_id".
 */
package com.example.mtw.fragment;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.adapter.ExchangeActionListener;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class OverflowExchangeClickListener implements ExchangeActionListener {
    /**
     * StockCheckListener reads this field directly to reach the activity's Toast and goumai, so it
     * must stay package-visible.
     */
    final OverflowExchange_Activity activity;

    OverflowExchangeClickListener(OverflowExchange_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnGouMaiBtnClick(final ProductSummary resEntity) {
        // 先请求库存量
        Map<String, Object> params = new HashMap<>();
        params.put("id", resEntity.getId());
        // JSONObject wraps the map, giving a request body of the form {"id": <product id>}.
        JSONObject jsonParam = new JSONObject(params);
        // 1 = POST
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jsonParam, new StockCheckListener(this, resEntity), new NetworkErrorListener(activity));
        // Adding to the shared queue only schedules the request, so this method returns before
        // stock is known, and any purchase starts from StockCheckListener.
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    public void OnItemClick(String id) {
        Intent intent = new Intent(activity, Product_Detail_Activity.class);
        intent.putExtra("product_id", id);
        activity.startActivity(intent);
    }
}
