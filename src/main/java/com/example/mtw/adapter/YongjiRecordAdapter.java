/*
 * Shows commission records, each row with a shortened pay number, the store name and the
 * commission amount. It uses the same inflate, holder and bind steps as the other list adapters
 * here.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.CommissionRecord;

import java.util.List;

public class YongjiRecordAdapter extends BaseListAdapter<CommissionRecord> {

	/**
	 * The raw List is accepted unchecked; its elements must be CommissionRecord because
	 * bindViewData receives them as that type.
	 */
	public YongjiRecordAdapter(Context context, List list) {
		super(context, list);
	}

	/**
	 * The amount passes through String.valueOf so that setText gets a CharSequence; an int passed
	 * straight in would be taken as a string resource id.
	 */
	@Override
	public void bindViewData(Object holder, CommissionRecord listBean,int positon) {
		// Shows only the last four characters, e.g. "A1234567" gives "4567". A shorter number
		// is shown whole. A null payNum throws here.
		String payNum = listBean.getPayNum();
		int len = payNum.length();
		if (len>=4) {
			((YongjiRecordHolder)holder).tv_order_id.setText(payNum.substring(len-4,len));
		} else {
			((YongjiRecordHolder)holder).tv_order_id.setText(payNum);
		}
		((YongjiRecordHolder)holder).tv_store_Name.setText(listBean.getStoreName());
		((YongjiRecordHolder)holder).tv_jiangli_count.setText(String.valueOf(listBean.getCommissionMoney()));
		
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.yongji_jilu_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		YongjiRecordHolder holder=new YongjiRecordHolder(this);
		holder.tv_order_id=(TextView) convertView.findViewById(R.id.tv_order_id);
		holder.tv_store_Name=(TextView) convertView.findViewById(R.id.tv_store_Name);
		holder.tv_jiangli_count=(TextView) convertView.findViewById(R.id.tv_jiangli_count);
		return holder;
	}
}
