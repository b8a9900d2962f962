/*
 * Opens product details for a tapped list row, passing the id of the matching entry in the
 * activity's data list as "product_id".
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.mtw.activity.Product_Detail_Activity;

class OverflowExchangeItemClickListener implements OnItemClickListener {

	final OverflowExchange_Activity activity;

	OverflowExchangeItemClickListener(OverflowExchange_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent intent = new Intent(activity, Product_Detail_Activity.class);
		// The row position indexes data directly, so the rows of the list must match the order of
		// data one to one.
		intent.putExtra("product_id", activity.data.get(position).getId());
		activity.startActivity(intent);
	}
}
