/*
 * Looks up the views of one selectable product row once, in the constructor, so later code reads
 * these fields instead of searching the view tree again.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.R;

class CartItemHolder2 {

	
	NetworkImageView product_price;
	ImageView iv_sub, iv_add;
	TextView tv_title;
	TextView tv_jinbi;
	TextView tv_count;
	CheckBox checkbox;
	View ll_item;
	private final SelectableProductAdapter adapter;

	CartItemHolder2(SelectableProductAdapter adapter, View view) {
		this.adapter = adapter;
		checkbox = (CheckBox) view.findViewById(R.id.checkbox);

		// The view with id product_price is cast to NetworkImageView, so it must be one or
		// construction throws ClassCastException. findViewById returns null for an id the layout
		// lacks.
		product_price = (NetworkImageView) view.findViewById(R.id.product_price);
		iv_sub = (ImageView) view.findViewById(R.id.iv_sub);
		iv_add = (ImageView) view.findViewById(R.id.iv_add);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_jinbi = (TextView) view.findViewById(R.id.tv_jinbi);
		tv_count = (TextView) view.findViewById(R.id.tv_count);
		// ll_item is found by the id ll_citem and kept as a plain View.
		ll_item = view.findViewById(R.id.ll_citem);
	}
}
