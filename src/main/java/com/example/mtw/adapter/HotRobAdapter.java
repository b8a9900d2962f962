/*
 * List adapter for ClassItem rows on BaseListAdapter. Each row shows an original price in yuan
 * with strike-through, a price in 金币, the title and a product image, and its views are cached in a
 * HotRobHolder. Every bind attaches a new HotRobClickListener to the iv_qianggou view.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ClassItem;

import java.util.List;

public class HotRobAdapter extends BaseListAdapter<ClassItem> {

	public HotRobAdapter(Context context, List<ClassItem> listData) {
		super(context, listData);
	}

	@Override
	public void bindViewData(Object holder, ClassItem data, int position) {
		((HotRobHolder)holder).tv_yuanjia.setText("¥"+data.getYuan_price()+"元");
		((HotRobHolder)holder).tv_xianjia.setText(data.getJinbi()+"金币");
		((HotRobHolder)holder).tv_productTitle.setText(data.getTitle());
		((HotRobHolder)holder).tv_yuanjia.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
		// The hotrob_leibie drawable is passed for both drawable arguments while the product image
		// loads.
		MyApplication.setImage(data.getImgUrl(), ((HotRobHolder)holder).iv_product,R.drawable.hotrob_leibie, R.drawable.hotrob_leibie);
		((HotRobHolder)holder).iv_qianggou.setOnClickListener(new HotRobClickListener(this));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// Inflated without a parent, so the root's layout parameters are not resolved against a
		// container.
		return inflater.inflate(R.layout.hotrob_leibie_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		HotRobHolder holder = new HotRobHolder();
		holder.iv_product = (ImageView) convertView.findViewById(R.id.iv_hotrob_item);
		// iv_hotrob_qianggou is looked up as a TextView, matching the holder field's type.
		holder.iv_qianggou = (TextView) convertView.findViewById(R.id.iv_hotrob_qianggou);
		holder.tv_productTitle = (TextView) convertView.findViewById(R.id.tv_hotrob_title);
		holder.tv_xianjia = (TextView) convertView.findViewById(R.id.tv_hotrob_price);
		holder.tv_yuanjia = (TextView) convertView.findViewById(R.id.tv_hotrob_yuanjia);
		return holder;
	}

}
