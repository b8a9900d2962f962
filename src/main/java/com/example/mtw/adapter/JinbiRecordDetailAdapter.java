/*
 * List adapter for detailed gold-coin record rows on the jinbi_record_detail_item layout. It fills
 * the shared JinbiRecordHolder with the description, a signed coin amount, the time and the
 * balance, converting numeric strings with StringUtil.StringToInt.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.GoldRecordBean;
import com.example.mtw.common.StringUtil;

import java.util.List;

public class JinbiRecordDetailAdapter extends BaseListAdapter<GoldRecordBean> {

	public JinbiRecordDetailAdapter(Context context, List<GoldRecordBean> listData) {
		super(context, listData);
	}

	@Override
	public void bindViewData(Object holder, GoldRecordBean data, int position) {
		((JinbiRecordHolder)holder).tv_jinbi_item_type.setText(data.getDes());
		// A negative value keeps its minus sign and only the digits after it are converted; an
		// unsigned value is shown with an added "+". For example, "-30" becomes "-30金币" and "7"
		// becomes "+7金币".
		String nuber = data.getNuber();
		if(nuber.startsWith("-")){
			String sub = nuber.substring(0,1);
			// Everything after the first character is converted, so a value of just "-" passes an
			// empty string to StringToInt.
			String sub2 = nuber.substring(1,nuber.length());
			((JinbiRecordHolder)holder).tv_jinbi_item_count.setText(sub+StringUtil.StringToInt(sub2)+"金币");
		}else{
			((JinbiRecordHolder)holder).tv_jinbi_item_count.setText("+"+StringUtil.StringToInt(nuber)+"金币");
		}
		((JinbiRecordHolder)holder).tv_jinbi_item_time.setText(data.getTime());
		((JinbiRecordHolder)holder).tv_jinbi_item_surplus.setText("(余)"+StringUtil.StringToInt(data.getYuE())+"金币");
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// Inflated with a null parent, so the root's layout_* attributes are not applied from a
		// container.
		return inflater.inflate(R.layout.jinbi_record_detail_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		JinbiRecordHolder holder =new JinbiRecordHolder();
		holder.tv_jinbi_item_type = (TextView) convertView.findViewById(R.id.tv_jinbi_item_type);
		holder.tv_jinbi_item_surplus = (TextView) convertView.findViewById(R.id.tv_jinbi_item_surplus);
		holder.tv_jinbi_item_time = (TextView) convertView.findViewById(R.id.tv_jinbi_item_time);
		holder.tv_jinbi_item_count = (TextView) convertView.findViewById(R.id.tv_jinbi_item_count);
		return holder;
	}



}
