/*
 * Passes the bound store's id and row position to the adapter's cancel callback when the cancel
 * text is tapped, and does nothing if no callback is set.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.StoreBean;

class StoreCancelClickListener implements android.view.View.OnClickListener{

	final StoreBean storeBean;
	final int position;
	final StoreAttentionAdapter adapter;
	StoreCancelClickListener( StoreAttentionAdapter adapter, StoreBean storeBean, int position){
		this.adapter = adapter;
		this.storeBean = storeBean;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.onCacelStoreListener != null)
			adapter.onCacelStoreListener.cancelStore(storeBean.getId(), position);
	}

}
