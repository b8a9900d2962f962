/*
 * Caches the views of one product row. They are set in ProductListAdapter.buildHolder and read on
 * every bindViewData, so recycled rows skip findViewById.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProductViewHolder {
	ImageView iv_product;
	LinearLayout ll_order_todetail;
	TextView tv_freight;
	TextView tv_order_count;
	TextView tv_order_jinbi;
	TextView tv_price;
	TextView tv_title;

	final ProductListAdapter productListAdapter;

    public ProductViewHolder(ProductListAdapter productListAdapter) {
        this.productListAdapter = productListAdapter;
    }
}
