/*
 * Binds AddressBean items into rows of the createorderchildview layout and wires a row-tap
 * listener and an edit-tap listener to each row. Which radio button is checked depends on
 * checkposition: before any row is tapped, rows whose moren value is "1" are checked, and after a
 * tap records a position only that row is checked. Callers register an AddressActionListener
 * through SetOnClickListener, and the listener classes read that field and write checkposition
 * directly.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.AddressBean;
import com.example.mtw.base.BaseListAdapter;

import java.util.List;

/**
 * 地址列表适配器，尚未选择时默认选定默认地址
 */
public class AddressListAdapter extends BaseListAdapter<AddressBean> {
	AddressActionListener itemClickListener;
	/**
	 * -1 means no row has been chosen yet; otherwise it holds the position last tapped, which
	 * AddressItemClickListener sets only when a listener is registered.
	 */
	int checkposition = -1;
	public AddressListAdapter(Context context, List<AddressBean> dataList) {
		super(context, dataList);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.createorderchildview, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		AddressItemHolder adtemHolder=new AddressItemHolder(this);
		adtemHolder.ctv_name= (TextView) convertView.findViewById(R.id.tv_cname);
		adtemHolder.ctv_number=(TextView)convertView.findViewById(R.id.tv_cnumber);
		adtemHolder.ctv_address= (TextView) convertView.findViewById(R.id.tv_caddress);
	    adtemHolder.tv_area=(TextView)convertView.findViewById(R.id.tv_area);
		adtemHolder.cll_item = (LinearLayout) convertView.findViewById(R.id.ll_citem);
		adtemHolder.crl_editor = (RelativeLayout) convertView.findViewById(R.id.rl_ceditor);
		adtemHolder.crb_click = (RadioButton) convertView.findViewById(R.id.rb_cclick);
		return adtemHolder;
	}

	@Override
	public void bindViewData(Object holder, final AddressBean item, final int pos) {
		((AddressItemHolder)holder).ctv_name.setText(item.getName());
		((AddressItemHolder)holder).ctv_number.setText(item.getPhone());
		((AddressItemHolder)holder).ctv_address.setText(item.getAddress());
		((AddressItemHolder)holder).tv_area.setText(item.getArea());
		((AddressItemHolder)holder).cll_item.setOnClickListener(new AddressItemClickListener(this, holder, item, pos));
		((AddressItemHolder)holder).crl_editor.setOnClickListener(new AddressEditClickListener(this, item));
		// Runs on every bind so that a recycled row gets its radio reset rather than keeping the
		// previous item's checked state.
		defaultRbChoose(item, holder, pos);
	}
	
/**
 * 多选择框选定后其他不应该被选定的逻辑
 */
	private void defaultRbChoose(AddressBean item, Object holder, int pos) {
		if(checkposition==-1){
			// getMoren() must not be null here, since equals is called on it.
			if(item.getMoren().equals("1")){
				((AddressItemHolder)holder).crb_click.setChecked(true);
			}else{
				((AddressItemHolder)holder).crb_click.setChecked(false);
			}
		}else if(checkposition==pos){
			((AddressItemHolder)holder).crb_click.setChecked(true);
		}else{
			((AddressItemHolder)holder).crb_click.setChecked(false);
		}
	}
	public void SetOnClickListener(AddressActionListener itemClicklistner) {
		this.itemClickListener = itemClicklistner;
	}
	public int getCheckposition() {
		return checkposition;
	}
	
}
