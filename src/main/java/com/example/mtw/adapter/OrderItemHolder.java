/*
 * Holds the views of one order row, assigned in OrderItemAdapter.buildHolder. bindViewData hides
 * tv_freight and tv_order_jinbi each time it runs.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderItemHolder {
	TextView tv_title,tv_price,tv_order_jinbi,tv_freight;
	ImageView iv_product;
	LinearLayout ll_order_todetail;

	public OrderItemHolder(OrderItemAdapter orderItemAdapter) {
		adapter = orderItemAdapter;
	}

	final OrderItemAdapter adapter;
}
