/*
 * Receives address-list actions for CreateOrder_Activity. Choosing an address copies its fields
 * into the order form's views and fields, then swaps the chooser list for the detail panel.
 * Editing an address opens CreateAddress_Activity for a result with request code 1, passing its
 * addressID.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.person.CreateAddress_Activity;
import com.example.mtw.adapter.AddressActionListener;

class CreateOrderAddressCallback implements AddressActionListener {
	final CreateOrder_Activity activity;

	CreateOrderAddressCallback(CreateOrder_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void addressdetail(String name, String number, String address,
			String area, String DArea, int addressID) {
		activity.tv_name.setText(name);
		activity.tv_number.setText(number);
		activity.tv_area.setText(area);
		activity.tv_address.setText(address);
		// DArea and addressID stay on the activity; CreateOrderRequest later sends DArea along
		// with the name, address and number shown in these views.
		activity.DArea = DArea;
		activity.addressID = addressID;
		activity.ll_addressdetail.setVisibility(View.VISIBLE);
		activity.lv_chooseaddress.setVisibility(View.GONE);
	}

	@Override
	public void onEditClick(int addressID) {
		Intent intent = new Intent(activity, CreateAddress_Activity.class);
		intent.putExtra("addressID", addressID);
		activity.startActivityForResult(intent, 1);
	}
}
