/*
 * Binds CouponRecord entries to rows of three texts: reason, date and number. buildConvertView
 * inflates yinbi_record_item and buildHolder finds its three text views once. bindViewData casts
 * the holder back to YinbiRecordHolder and copies the three values in.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.CouponRecord;

import java.util.List;

public class YinbiRecordAdapter extends BaseListAdapter<CouponRecord> {

	public YinbiRecordAdapter(Context context,
			List<CouponRecord> list) {
		super(context, list);
	}

	@Override
	public void bindViewData(Object holder, CouponRecord listBean,
			int positon) {
		((YinbiRecordHolder)holder).tv_type.setText(listBean.getReason());
		((YinbiRecordHolder)holder).tv_time.setText(listBean.getDate());
		((YinbiRecordHolder)holder).tv_count.setText(listBean.getNuber());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.yinbi_record_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		YinbiRecordHolder holder = new YinbiRecordHolder(this);
		// Field and id names differ here: each field reads an id with the yinbi_item_ prefix, e.g.
		// tv_type takes yinbi_item_getType and tv_count takes yinbi_item_count.
		holder.tv_count = (TextView) convertView.findViewById(R.id.yinbi_item_count);
		holder.tv_time = (TextView) convertView.findViewById(R.id.yinbi_item_getTime);
		holder.tv_type = (TextView) convertView.findViewById(R.id.yinbi_item_getType);
		return holder;
	}

}
