/*
 * List adapter for Activity_AddClassify that draws ClassifyBean rows in two styles. Parent entries
 * show rl_first with tv_firstlv, and other entries show tv_seclv. Each row gets fresh click
 * listeners tied to its position and holder. These send taps to FirstLevelClickListener or
 * SecondLevelClickListener.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.common.LogUtil2;
import com.example.mtw.myStore.bean.ClassifyBean;

import java.util.List;

class ClassifyAdapter2 extends BaseAdapter{
	/**
	 * The list passed to the constructor is stored by reference, so it stays shared with the
	 * caller.
	 */
	List<ClassifyBean> mlistdate ;
	private LayoutInflater inflater;
	final Activity_AddClassify activity;//外部类的一个实例
	public ClassifyAdapter2(Activity_AddClassify activity_AddClassify,Context context, List mlistdate) {
		this.activity = activity_AddClassify;//外部类的一个实例
		this.mlistdate = mlistdate;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return mlistdate.size();
	}
	@Override
	public Object getItem(int position) {
		return mlistdate.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ClassifyViewHolder2 holder;
		if (true) {//每次都重新创建行视图，不复用convertView
			holder = new ClassifyViewHolder2(this);
			convertView = inflater.inflate(R.layout.classifygroupview, null);
			holder.rl_first = (RelativeLayout) convertView.findViewById(R.id.rl_first);
			holder.tv_firstlv = (TextView) convertView.findViewById(R.id.tv_firstlv);
			holder.tv_seclv = (TextView) convertView.findViewById(R.id.tv_seclv);
			convertView.setTag(holder);
		} else {
			holder = (ClassifyViewHolder2) convertView.getTag();
		}
		LogUtil2.e(""+mlistdate);
		// One layout serves both kinds of row, so each branch sets both views' visibility to undo
		// whatever the other branch set.
		if(!mlistdate.get(position).isType()){//如果不是父级菜单
			holder.tv_seclv.setVisibility(View.VISIBLE);
			holder.rl_first.setVisibility(View.GONE);
			holder.tv_seclv.setText(mlistdate.get(position).getName());
		}else{
			holder.tv_seclv.setVisibility(View.GONE);
			holder.rl_first.setVisibility(View.VISIBLE);
			holder.tv_firstlv.setText(mlistdate.get(position).getName());
		}
		// Both listeners are replaced on every getView call and capture this row's position and
		// holder. They are set even though only one of the two views is visible.
		holder.tv_firstlv.setOnClickListener(new FirstLevelClickListener(this, position, holder));
		holder.tv_seclv.setOnClickListener(new SecondLevelClickListener(this, position, holder));
		return convertView;
	}
}
