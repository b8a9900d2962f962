/*
 * Holds the views of one ExchangeProductAdapter row, filled in by buildHolder, plus a reference to
 * the adapter.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class ExchangeViewHolder2 {
    public ExchangeViewHolder2(ExchangeProductAdapter adapter) {
        this.adapter = adapter;
    }

    final ExchangeProductAdapter adapter;
    public TextView tv_renminbi, tv_plus, tv_product_jinbi, tv_shopflage;
    public TextView tv_product_yuanjia;
    public NetworkImageView iv_product;
    public TextView tv_product_title, tv_product_price; //title,price
    public TextView iv_toBuy;
    /**
     * Package-private and set in buildHolder; bindViewData attaches the row tap to sum_item_layout
     * and the cart tap to iv_AddToCart.
     */
    View sum_item_layout, iv_AddToCart;

}
