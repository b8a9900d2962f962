/*
 * Forwards a tap on an address row's edit area to the adapter's itemClickListener, passing the
 * address id converted by StringUtil.StringToInt; with no listener set the tap does nothing.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.AddressBean;
import com.example.mtw.common.StringUtil;

//进入编辑状态
class AddressEditClickListener implements android.view.View.OnClickListener {
	final AddressListAdapter adapter;
	final AddressBean addressBean;

	AddressEditClickListener(AddressListAdapter adapter, AddressBean addressBean) {

		this.adapter = adapter;
		this.addressBean = addressBean;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null)
			adapter.itemClickListener.onEditClick(StringUtil.StringToInt(addressBean.getId()));
	}

}
