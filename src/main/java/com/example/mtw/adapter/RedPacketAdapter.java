/*
 * List adapter for RedPacket rows showing the shop name, type, date-time and an amount prefixed
 * with "¥". buildHolder also looks up the row's delete icon view.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.RedPacket;

import java.util.List;

public class RedPacketAdapter extends BaseListAdapter<RedPacket> {

	public RedPacketAdapter(Context context, List<RedPacket> listData) {
		super(context, listData);
	}

	@Override
	public void bindViewData(Object holder, RedPacket data, int position) {
		((RedPacketHolder)holder).tv_storeName.setText(data.getShopName());
		((RedPacketHolder)holder).tv_type.setText(data.getType());
		((RedPacketHolder)holder).tv_time.setText(data.getDateTime());
		((RedPacketHolder)holder).tv_price.setText("¥"+data.getMoney());

	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// Inflated with a null parent, so the root's layout parameters are not taken from a
		// container.
		return inflater.inflate(R.layout.hongbao_item, null);

	}

	@Override
	public Object buildHolder(View convertView) {
		RedPacketHolder holder = new RedPacketHolder(this);
		holder.tv_price = (TextView) convertView.findViewById(R.id.tv_hongbao_price);
		// The tv_storeName field is bound to the hongbao_item_name view.
		holder.tv_storeName = (TextView) convertView.findViewById(R.id.hongbao_item_name);
		holder.tv_time = (TextView) convertView.findViewById(R.id.tv_hongbao_time);
		holder.tv_type = (TextView) convertView.findViewById(R.id.tv_hongbao_type);
		holder.iv_hongbao_delete=(ImageView) convertView.findViewById(R.id.iv_hongbao_delete);
		return holder;
	}

}
