/*
 * Shows coupons in one of two row layouts chosen by type. Type 0 uses the first layout and also
 * fills the status text; any other value uses the second layout and leaves status untouched. Each
 * row gets an amount label, a bold validity range from begin to end, the coupon type in
 * parentheses, the money after a yuan sign and the bold shop name. The labelled texts are rendered
 * through Html.fromHtml.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.Coupon;

import java.util.List;

public class CouponAdapter extends BaseListAdapter<Coupon> {
	/**
	 * Set only by the constructor and read by both buildConvertView and bindViewData, so one
	 * adapter never mixes the two layouts.
	 */
	private int type = 0;

	public CouponAdapter(Context context, List<Coupon> list, int type) {
		super(context, list);
		this.type = type;
	}

	@Override
	public void bindViewData(Object holder, Coupon listBean, int positon) {
		((CouponHolder) holder).tv_item_money.setText(listBean.getManKeyong());
		((CouponHolder) holder).tv_item_time
				.setText(Html.fromHtml("<b>有效期:</>" + listBean.getBegin_periodofvalidity() + "至" + listBean.getEnd_periodofvalidity()));
		if (type == 0) {
			((CouponHolder) holder).tv_item_status.setText(listBean.getState());
		}
		((CouponHolder) holder).tv_item_type.setText("(" + listBean.getType() + ")");
		((CouponHolder) holder).tv_item_price.setText("¥" + listBean.getMoney());
		((CouponHolder) holder).tv_item_name.setText(Html.fromHtml("<b>发行店铺:</b>" + listBean.getShopName()));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return type == 0 ? inflater.inflate(R.layout.youhuiquan_item, null) : inflater.inflate(
				R.layout.youhuiquan_guoqi_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		CouponHolder holder = new CouponHolder(this);
		// Field and id names cross here: tv_item_money reads the view with id tv_item_price, and
		// tv_item_price reads item_price.
		holder.tv_item_money = (TextView) convertView.findViewById(R.id.tv_item_price);
		holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
		holder.tv_item_price = (TextView) convertView.findViewById(R.id.item_price);
		// Looked up for either layout, but bindViewData writes to it only when type is 0.
		holder.tv_item_status = (TextView) convertView.findViewById(R.id.tv_item_status);
		holder.tv_item_time = (TextView) convertView.findViewById(R.id.tv_item_time);
		holder.tv_item_type = (TextView) convertView.findViewById(R.id.tv_item_type);
		return holder;
	}

}
