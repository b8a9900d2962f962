/*
 * Reloads products when a category tab is chosen. The first selection only clears firthShow. Later
 * ones empty the list, clear selectAll, restyle the tabs and the "All" button, and set the product
 * class from the chosen tab's id. They then download page 1, passing "0" for the two arguments
 * that load-more fills from beginJinbi and endJinbi.
 */
package com.example.mtw.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.common.StringUtil;

class OverflowExchangeTabListener implements TabLayout.OnTabSelectedListener {

	final OverflowExchange_Activity activity;

	OverflowExchangeTabListener(OverflowExchange_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The first call only clears the flag, so it starts no download.
		if (activity.firthShow) {
			activity.firthShow = false;
		} else {
			activity.data.clear();
			activity.selectAll = false;
			int color = activity.getResources().getColor(R.color.colorPrimary);
			activity.tabLayout.setTabTextColors(Color.BLACK, color);
			activity.tabLayout.setSelectedTabIndicatorColor(color);
			activity.btn_All.setTextColor(activity.getResources().getColor(R.color.colorBlack));
			activity.v_line.setVisibility(View.INVISIBLE);
			// The id is read by the selected tab's position, so type_list must be in the same
			// order as the tabs.
			activity.options.setProductClass(StringUtil.StringToInt(activity.type_list.get(
					activity.tabLayout.getSelectedTabPosition()).getId()));
			// 开始下载
			activity.currentPage = 1;
			activity.downData("0", "0",
					activity.currentPage);
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		// Reselecting reloads only while selectAll is set; onTabSelected then clears it, so a
		// second reselect does nothing.
		if (activity.selectAll) {
			onTabSelected(tab);
		}
	}
}
