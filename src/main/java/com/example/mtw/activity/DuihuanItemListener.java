/*
 * Handles the two actions on an exchange list item. The buy button posts the product id as JSON to
 * ServerUrls.KucunInfo and hands the reply to an ExchangeResponseListener that holds this listener
 * and the same product. Failures go to DefaultErrorListener. A tap on the item itself opens
 * Product_Detail_Activity.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.adapter.SumExchangeItemClickListener;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.DefaultErrorListener;
import com.example.mtw.common.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 重写adapter中兑换物品的两个点击事件：兑换和查看物品详情
 */
class DuihuanItemListener implements SumExchangeItemClickListener {
    final Activity_Register_Succeed_Duihuan duihuanActivity;

    DuihuanItemListener(Activity_Register_Succeed_Duihuan duihuanActivity) {
        this.duihuanActivity = duihuanActivity;
    }

    @Override
    public void onBuyBtnClick(final ProductSummary productSummary) {
        Map<String, String> map = new HashMap<String, String>();
        // The body holds only the id, e.g. {"id":"123"}. The rest of productSummary reaches the
        // reply through ExchangeResponseListener, not through the request.
        map.put("id", productSummary.getId());
        JSONObject jsonObject = new JSONObject(map);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.KucunInfo, jsonObject, new ExchangeResponseListener(this, productSummary), new DefaultErrorListener(duihuanActivity));
        MyApplication.getmQueue().add(request);

    }

    @Override
    public void onItemClick(String productId) {
        Intent intent = new Intent(duihuanActivity, Product_Detail_Activity.class);
        // The id travels under the extra key "product_id".
        intent.putExtra("product_id", productId);
        duihuanActivity.startActivity(intent);
    }
}
