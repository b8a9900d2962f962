/*
 * Click handler for an address row's edit control. It converts the address id with
 * StringUtil.StringToInt and passes the result to the adapter's button-click listener.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.AddressBean;
import com.example.mtw.common.StringUtil;

class AddressEditListener implements View.OnClickListener {//修改地址
	final AddressManagerAdapter addressManagerAdapter;
	final AddressBean addressBean;

	AddressEditListener(AddressManagerAdapter addressManagerAdapter, AddressBean addressBean) {
		this.addressManagerAdapter = addressManagerAdapter;
		this.addressBean = addressBean;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener may be unset, and then the click does nothing.
		if (addressManagerAdapter.mAddressButtonClickListener != null) {
			addressManagerAdapter.mAddressButtonClickListener.onEditClick(StringUtil.StringToInt(addressBean.getId()));
		}
	}
}
