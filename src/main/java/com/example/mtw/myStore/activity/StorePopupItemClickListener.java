/*
 * Sets the gift target in Activity_Jinbiyewu from a store picked in the popup. The field shows
 * mobile(storeName), and name takes the store name or falls back to the mobile. storeId takes the
 * store's id, and then the popup closes.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.bean.StoreItemBean;

class StorePopupItemClickListener implements AdapterView.OnItemClickListener{
	final Activity_Jinbiyewu activity;

	public StorePopupItemClickListener(Activity_Jinbiyewu activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null or empty value becomes empty text, so a store without a name shows as
		// 13800000000().
		String storeName = TextUtils.isEmpty(((StoreItemBean) activity.storeXiaXian_list.get(position)).getStoreName()) ? "" : ((StoreItemBean) activity.storeXiaXian_list.get(position))
				.getStoreName();
		String mobile = TextUtils.isEmpty(((StoreItemBean) activity.storeXiaXian_list.get(position)).getMobile()) ? "" : ((StoreItemBean) activity.storeXiaXian_list.get(position)).getMobile();
		activity.et_zengsongduixiang.setText(mobile + "(" + storeName + ")");
		activity.et_zengsongduixiang.setSelection(activity.et_zengsongduixiang.getText().toString().length());
		// When the store has no name, name takes the raw mobile value.
		if(TextUtils.isEmpty(((StoreItemBean) activity.storeXiaXian_list.get(position)).getStoreName())){
			activity.name = ((StoreItemBean) activity.storeXiaXian_list.get(position)).getMobile();
		}else{
			activity.name = ((StoreItemBean) activity.storeXiaXian_list.get(position)).getStoreName();
		}
		// String.valueOf turns the id into text, so 7 becomes "7".
		activity.storeId = String.valueOf(((StoreItemBean) activity.storeXiaXian_list.get(position)).getStoreId());
		activity.mPopup.dismiss();
	}
	 		
}
