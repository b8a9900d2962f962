/*
 * Keeps the adapter's check_list in step with one product's checkbox. Checking adds the
 * CartProduct unless it is already present, and unchecking removes it. Either way,
 * adapter.setBottom() runs afterwards.
 */
package com.example.mtw.adapter;

import android.widget.CompoundButton;

import com.example.mtw.myStore.bean.CartProduct;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Removal and the contains checks go by CartProduct.equals.
		if (isChecked) {
			if (!adapter.check_list.contains(this.listBean)) {
				adapter.check_list.add(this.listBean);
			}
		} else {
			if (adapter.check_list.contains(this.listBean)) {
				adapter.check_list.remove(this.listBean);
			}
		}
		// Runs even when the list did not change, e.g. when checking an item that is already in
		// check_list.
		adapter.setBottom();
	}

	private final CartProduct listBean;
	private final SelectableProductAdapter adapter;
	ItemCheckListener(SelectableProductAdapter adapter, CartProduct listBean) {
		this.adapter = adapter;
		this.listBean = listBean;
	}

}
