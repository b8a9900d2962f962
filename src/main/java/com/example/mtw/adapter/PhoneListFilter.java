/*
 * Filters PhoneListAdapter's items by case-insensitive substring match on their text. The first
 * run copies the adapter's current list into mUnfilteredData, and every later run matches against
 * that copy, so widening a query brings back items a narrower one removed. publishResults then
 * swaps the matches into the adapter.
 */
package com.example.mtw.adapter;

import android.widget.Filter;

import com.example.mtw.bean.TextObject;

import java.util.ArrayList;
import java.util.List;

class PhoneListFilter extends Filter {
	final PhoneListAdapter adapter;
	PhoneListFilter(PhoneListAdapter adapter){
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		/* 如果没有过滤前的备份列表，则用当前列表建立备份 */
		if (adapter.mUnfilteredData == null) {
			adapter.mUnfilteredData = new ArrayList<TextObject>(adapter.mList);
		}
		/* 输入内容为空 */
		if (constraint == null || constraint.length() == 0) {
			// An empty or null query returns the saved copy itself, restoring the full list.
			ArrayList<TextObject> list = adapter.mUnfilteredData;
			results.values = list;
			results.count = list.size();
		} else {
			/* 输入内容不为空时，筛选出包含该文本的元素 */
			String filterString = constraint.toString().toLowerCase();
			
			ArrayList<TextObject> unfilteredValues = adapter.mUnfilteredData;
			int count = unfilteredValues.size();

			ArrayList<TextObject> newValues = new ArrayList<TextObject>(count);
			for (int i = 0; i < count; i++) {
				TextObject h = unfilteredValues.get(i);
				// Items with null text never match. The query "AB" matches "cab" because both
				// sides are lowercased.
				if (h != null && h.getObjtext() != null) {
					/* 包含过滤文本则加入结果 */
					if (h.getObjtext().toLowerCase().contains(filterString)) {
						newValues.add(h);
					}
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// 刷新数据
		adapter.mList = (List<TextObject>) results.values;
		// With no matches the adapter is invalidated instead of just being notified of a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
