/*
 * Feeds a one-group expandable list of member statistics from the activity's listdate. The group
 * count is fixed at 1, and each child is the listdate entry at the child index. getChildView
 * reuses rows through a ChildViewHolder stored as the view tag. Each row shows the member name,
 * the develop count and a reward given in gold when scissionWay is 1, or in money otherwise.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.mtw.R;

class RedPacketExpandableAdapter extends BaseExpandableListAdapter {
    final Activity_LieBianHongBao_K_Activity activity;

	private Context context;
	private LayoutInflater inflater;

	public RedPacketExpandableAdapter(Activity_LieBianHongBao_K_Activity activity,Context context) {
		super();
        this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int curGroup, int curItem) {
		// The group index is ignored because there is only one group, and the child index maps
		// straight into listdate.
		return activity.listdate.get(curItem);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder(activity);
			// Inflating with a null parent means the layout_* attributes on the row's root element
			// are not applied.
			convertView = inflater.inflate(R.layout.lianbianhongbaochild, null);
			holder.tv_menber = (TextView) convertView.findViewById(R.id.tv_menber);
			holder.tv_lingqu = (TextView) convertView.findViewById(R.id.tv_lingqu);
			holder.tv_canyu = (TextView) convertView.findViewById(R.id.tv_canyu);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		if (activity.listdate.get(childPosition).getScissionWay() == 1) {// 1为金豆
			holder.tv_lingqu.setText(activity.listdate.get(childPosition).getGetGold() + "金币");
		} else {
			holder.tv_lingqu.setText(activity.listdate.get(childPosition).getGetMoney() + "元");
		}
		holder.tv_menber.setText(activity.listdate.get(childPosition).getMemberName());
		// Appending "" turns the count into text, because an int passed to setText would be read
		// as a string resource id.
		holder.tv_canyu.setText(activity.listdate.get(childPosition).getDevelopCount() + "");

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.listdate.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return 1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new header view is inflated on every call, and convertView is not reused.
		return  inflater.inflate(R.layout.grouptittle, null);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
