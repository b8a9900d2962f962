/*
 * Opens Product_Detail_Activity for the tapped product row, passing the product's id as the
 * "product_id" extra.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.bean.ProductItem;

class ProductClickListener implements View.OnClickListener {
    final ProductListAdapter productListAdapter;
    final ProductItem productlistEntity;

    ProductClickListener(ProductListAdapter productListAdapter, ProductItem productlistEntity) {
        this.productListAdapter = productListAdapter;
        this.productlistEntity = productlistEntity;
    }

    @Override
    public void onClick(View view) {
        // A new listener is attached on every bind, so on a recycled row the id always comes from
        // the product currently shown.
        String id = this.productlistEntity.getId();
        this.productListAdapter.context.startActivity(new Intent(this.productListAdapter.context, Product_Detail_Activity.class).putExtra("product_id", id));
    }
}
