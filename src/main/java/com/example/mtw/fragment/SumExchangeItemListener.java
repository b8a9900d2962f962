/*
 * On a buy tap, POSTs the product id to ServerUrls.KucunInfo, with SumExchangeStockCheckListener
 * receiving the reply and NetworkErrorListener any failure. On an item tap, starts
 * Product_Detail_Activity with the id under "product_id".
 */
package com.example.mtw.fragment;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles buy and item taps in SumExchange_Activity's and Huodong_Activity's lists. Buying waits
 * for a stock check first.
 */
public class SumExchangeItemListener implements com.example.mtw.adapter.SumExchangeItemListener {
    /**
     * Any Activity can host this listener. SumExchangeStockCheckListener reads this field to pass
     * it to SumExchange_Activity.goumai, and NetworkErrorListener receives it too.
     */
    final Activity activity;

    public SumExchangeItemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuyBtnClick(final ProductSummary resEntity) {
        // 先请求库存量
        Map<String, Object> params = new HashMap<>();
        params.put("id", resEntity.getId());
        JSONObject jsonParam = new JSONObject(params);
        // 1 = POST
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.KucunInfo, jsonParam, new SumExchangeStockCheckListener(this, resEntity), new NetworkErrorListener(activity));
        // Adding only queues the request, so onBuyBtnClick returns at once and any purchase starts
        // from the stock reply.
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    public void onItemClick(String id) {
        Intent intent = new Intent(activity, Product_Detail_Activity.class);
        intent.putExtra("product_id", id);
        // Starting from the stored activity opens the detail screen over whichever list hosts this
        // listener.
        activity.startActivity(intent);
    }
}
