/*
 * Fills each list row from one ListBean entry: state, business type, a signed amount and the
 * creation time. buildConvertView inflates the row layout and buildHolder looks up its four text
 * views once. bindViewData casts the holder back to BalanceDetailHolder, so it expects the object
 * that buildHolder returns.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.Yue_Detail_Bean;

import java.util.List;

public class BalanceDetailAdapter extends BaseListAdapter<Yue_Detail_Bean.ListBean> {

	public BalanceDetailAdapter(Context context, List<Yue_Detail_Bean.ListBean> list) {
		super(context, list);
	}

	@Override
	public void bindViewData(Object holder, Yue_Detail_Bean.ListBean listBean, int positon) {
		((BalanceDetailHolder) holder).tv_detail_status.setText(listBean.getState());
		((BalanceDetailHolder) holder).tv_detail_type.setText(listBean.getBusinessType());
		// Concatenating with an empty string turns the amount into text whatever its numeric type,
		// so its sign can be tested as a character.
		String money = listBean.getMoney() + "";
		int id;
		// A leading minus keeps the text as it is and shows it in green. Anything else, zero
		// included, gets the primary colour and a plus sign, e.g. 30 becomes "+30" and 0 becomes
		// "+0".
		if (money.startsWith("-")) {
			id = R.color.colorGreen;
		} else {
			id = R.color.colorPrimary;
			money = "+" + money;
		}
		((BalanceDetailHolder) holder).tv_detail_jiage.setTextColor(context.getResources().getColor(id));
		((BalanceDetailHolder) holder).tv_detail_jiage.setText(money);
		((BalanceDetailHolder) holder).tv_detail_time.setText(listBean.getCreateTime());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.yue_detail_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		BalanceDetailHolder holder = new BalanceDetailHolder(this);
		holder.tv_detail_jiage = (TextView) convertView.findViewById(R.id.tv_detail_jiage);
		holder.tv_detail_status = (TextView) convertView.findViewById(R.id.tv_detail_status);
		holder.tv_detail_time = (TextView) convertView.findViewById(R.id.tv_detail_time);
		holder.tv_detail_type = (TextView) convertView.findViewById(R.id.tv_detail_type);
		return holder;
	}
}
