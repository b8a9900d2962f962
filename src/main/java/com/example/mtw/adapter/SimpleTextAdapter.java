/*
 * Shows each BankItem's name as a single line of text, using the platform's simple_list_item_1 row
 * layout.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.BankItem;

import java.util.List;

public class SimpleTextAdapter extends BaseListAdapter<BankItem> {

	public SimpleTextAdapter(Context context, List<BankItem> list) {
		super(context, list);
	}

	@Override
	public void bindViewData(Object holder, BankItem listBean, int positon) {
	((SimpleTextHolder)holder).tv.setText(listBean.getName());	
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(android.R.layout.simple_list_item_1, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		SimpleTextHolder holder=new SimpleTextHolder(this);
		// text1 is the id of the only TextView in that platform layout, so the holder needs just
		// this one field.
		holder.tv=(TextView) convertView.findViewById(android.R.id.text1);
		return holder;
	}
}
