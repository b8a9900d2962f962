/*
 * Opens WuliuDetail_Activity for a shipping order. The order's logistics company name, courier
 * number and logistics key are put in a map and passed as the "kuaidi" extra.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.WuliuDetail_Activity;
import com.example.mtw.bean.ShippingOrder;

import java.util.HashMap;
import java.util.Map;

class ViewLogisticsClickListener implements View.OnClickListener {
    final OrderAdapter orderAdapter;
    final ShippingOrder resEntity;

    ViewLogisticsClickListener(OrderAdapter orderAdapter, ShippingOrder resEntity) {
        this.orderAdapter = orderAdapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.orderAdapter.context, WuliuDetail_Activity.class);
        Map<String, String> map = new HashMap();
        // HashMap accepts null values, so an empty field on the order is passed along as a null
        // entry.
        map.put("com", this.resEntity.getLogisticsName());
        map.put("logisticCode", this.resEntity.getCourierNumber());
        map.put("shipperCode", this.resEntity.getLogisticsKey());
        // The cast picks the Serializable overload of putExtra. HashMap is Serializable, so the
        // map is serialized into the intent.
        intent.putExtra("kuaidi", (HashMap) map);
        this.orderAdapter.context.startActivity(intent);
    }
}
