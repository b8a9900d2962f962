/*
 * Holds the six text views of one coupon row, assigned in CouponAdapter.buildHolder.
 * tv_item_status is written only when the adapter's type is 0.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class CouponHolder {
	TextView tv_item_money;
	TextView tv_item_time;
	TextView tv_item_price;
	TextView tv_item_type;
	TextView tv_item_name;
	TextView tv_item_status;

	public CouponHolder(CouponAdapter couponAdapter) {
		adapter = couponAdapter;
	}

	final CouponAdapter adapter;
}
