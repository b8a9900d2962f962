/*
 * Reloads SumExchange_Activity's list when a product-class tab is chosen. It clears data, resets
 * the tab and btn_All colours, hides v_line, sets options' productClass from the matching
 * type_list id and fetches page 1. The first selection after firthShow is set is skipped.
 * Reselecting the current tab reloads only while selectAll is true.
 */
package com.example.mtw.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.common.StringUtil;

class SumExchangeTabListener implements TabLayout.OnTabSelectedListener {
    private final SumExchange_Activity activity;

    SumExchangeTabListener(SumExchange_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This only clears firthShow, so the first selection it guards loads nothing.
        if (activity.firthShow){
            activity.firthShow = false;
        }else {

                activity.data.clear();
                activity.selectAll = false;
                int color1 = activity.getResources().getColor(R.color.colorPrimary);
                activity.tabLayout.setTabTextColors(Color.BLACK, color1);
                activity.tabLayout.setSelectedTabIndicatorColor(color1);
                activity.btn_All.setTextColor(activity.getResources().getColor(R.color.colorBlack));
                activity.v_line.setVisibility(View.INVISIBLE);
                // type_list must match the tabs index for index, because the selected tab position
                // picks the entry whose id becomes productClass.
                activity.options.setProductClass(StringUtil.StringToInt(activity.type_list.get(activity.tabLayout.getSelectedTabPosition()).getId()));
                activity.currentPage = 1;
                // Fetches with "0" for both range arguments rather than the activity's beginJinbi
                // and endJinbi.
                activity.downData("0", "0", activity.currentPage);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (activity.selectAll){
            // With selectAll true, tapping the current tab again acts as a fresh selection, and
            // that selection sets selectAll back to false.
            onTabSelected(tab);
        }
    }
}
