/*
 * Binds order lines to rows that show the product title, a labelled price and the product image,
 * while the tv_freight and tv_order_jinbi views stay hidden. The image is loaded through
 * MyApplication.setImage, with R.drawable.empty passed for both drawable arguments.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.OrderDetailBean;

import java.util.List;

public class OrderItemAdapter extends BaseListAdapter<OrderDetailBean> {

	/**
	 * The raw List is accepted unchecked, but its elements must still be OrderDetailBean, since
	 * bindViewData receives them as that type.
	 */
	public OrderItemAdapter(Context context, List list) {
		super(context, list);
	}

	/**
	 * tv_freight and tv_order_jinbi are set to GONE on every bind, so they take no space in any
	 * row, whatever the layout declares.
	 */
	@Override
	public void bindViewData(Object holder, OrderDetailBean listBean,
			int position) {
		((OrderItemHolder)holder).tv_title.setText(listBean.getProductTitle());
		((OrderItemHolder)holder).tv_freight.setVisibility(View.GONE);
		((OrderItemHolder)holder).tv_price.setText("金额:"+listBean.getProductPrice());
		((OrderItemHolder)holder).tv_order_jinbi.setVisibility(View.GONE);
		MyApplication.setImage(listBean.getProductImagePath(), ((OrderItemHolder)holder).iv_product, R.drawable.empty, R.drawable.empty);
	}
	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.order_item_list_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		OrderItemHolder holder=new OrderItemHolder(this);
		holder.iv_product=(ImageView) convertView.findViewById(R.id.iv_order_product);
		holder.tv_price=(TextView) convertView.findViewById(R.id.tv_order_price);
		holder.tv_title=(TextView) convertView.findViewById(R.id.order_item_title);
		holder.tv_order_jinbi=(TextView) convertView.findViewById(R.id.tv_order_jinbi);
		holder.tv_freight=(TextView) convertView.findViewById(R.id.tv_freight);
		holder.ll_order_todetail=(LinearLayout) convertView.findViewById(R.id.ll_order_todetail);
		return holder;
	}

}
