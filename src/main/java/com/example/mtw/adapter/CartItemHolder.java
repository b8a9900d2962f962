/*
 * Caches the views of one cart row so that binding code and listeners such as CartErrorListener
 * can reach them without repeated lookups. It also keeps the CartAdapter that created it.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class CartItemHolder {
	TextView g_product_count;
	TextView item_gouwuche_Cash;
	CheckBox g_choice_CB;
	ImageView g_product_iv;
	ImageView iv_sub;
	ImageView iv_plus;
	TextView g_product_yuanjia;
	TextView g_product_title;
	View line;
	TextView item_gouwuche_Jinbi;
	final CartAdapter cartAdapter;

	public CartItemHolder(CartAdapter cartAdapter) {
		this.cartAdapter = cartAdapter;
	}

}
