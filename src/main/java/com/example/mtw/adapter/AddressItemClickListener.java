/*
 * Handles a tap on an address row. Unless ClickUtils reports a fast repeat click, it sends the
 * listener the row's displayed name, phone, address and area text, along with the bean's area id
 * and numeric id, and records the row position as the adapter's checked row.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.AddressBean;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.StringUtil;

class AddressItemClickListener implements android.view.View.OnClickListener {
	final AddressListAdapter adapter;
	/**
	 * Must be an AddressItemHolder, because onClick casts it to one.
	 */
	final Object holder;
	final AddressBean addressBean;
	final int position;

	AddressItemClickListener(AddressListAdapter adapter, Object holder, AddressBean addressBean, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.addressBean = addressBean;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(!ClickUtils.isFastClick()){
			if (adapter.itemClickListener != null) {
				adapter.itemClickListener.addressdetail(((AddressItemHolder) holder).ctv_name.getText().toString(), ((AddressItemHolder) holder).ctv_number.getText().toString(), ((AddressItemHolder) holder).ctv_address.getText().toString(),
						((AddressItemHolder) holder).tv_area.getText().toString(), addressBean.getArea_id(), StringUtil.StringToInt(addressBean.getId()));
				adapter.checkposition = position;// 记录，用于多选控制
			}
		}
	}

}
