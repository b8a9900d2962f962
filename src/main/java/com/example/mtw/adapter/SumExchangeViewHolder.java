/*
 * Holds the views of one SumExchangeAdapter row, filled in by buildHolder, plus a reference to the
 * adapter.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class SumExchangeViewHolder {

    final SumExchangeAdapter adapter;

    public SumExchangeViewHolder(SumExchangeAdapter adapter) {
        this.adapter = adapter;
    }

    public NetworkImageView iv_product;
    public TextView tv_product_title,
            tv_product_price; //title,price
    public TextView tv_product_yuanjia;
    /**
     * Receives the row-tap listener in bindViewData.
     */
    public View sum_item_layout;
    public TextView iv_toBuy;
}
