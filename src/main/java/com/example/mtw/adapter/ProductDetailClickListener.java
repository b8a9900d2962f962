/*
 * Opens Product_Detail_Activity for the tapped ExchangeProductAdapter row, passing the product id
 * as the product_id extra.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.bean.ProductBrief;

class ProductDetailClickListener implements View.OnClickListener {

    final ExchangeProductAdapter adapter;
    final ProductBrief resEntity;

    ProductDetailClickListener(ExchangeProductAdapter adapter, ProductBrief res) {
        this.adapter = adapter;
        this.resEntity = res;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Product_Detail_Activity.class);
        // Only the id is passed; the detail screen receives nothing else from the row's record.
        intent.putExtra("product_id", resEntity.getId());
        adapter.context.startActivity(intent);
    }
}
