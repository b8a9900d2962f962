/*
 * On each click, flips the checkbox of the holder it was built with. setChecked then notifies any
 * checked-change listener set on that box.
 */
package com.example.mtw.adapter;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
	private final SelectableProductAdapter adapter;
	private final Object holder;

	
	CheckToggleListener(SelectableProductAdapter adapter, Object holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * The holder is stored as Object and cast on every click, so it must be a CartItemHolder2 or
	 * the click throws ClassCastException.
	 */
	@Override
	public void onClick(View v) {
		((CartItemHolder2) holder).checkbox.setChecked(!((CartItemHolder2) holder).checkbox.isChecked());
	}
}
