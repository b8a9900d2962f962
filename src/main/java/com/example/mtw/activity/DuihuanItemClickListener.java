/*
 * Handles a tap in the first filter grid: it records the tapped option's id from the first data
 * group, highlights the tapped cell and repaints all other cells in that grid as unselected.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

class DuihuanItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes data.get(0)'s list directly, so the grid must show that list
        // in order; a non-numeric id throws NumberFormatException.
        activity.duihuan_position = Integer.parseInt(activity.data.get(0).getList().get(position).getId());
        ((TextView) ((LinearLayout) view).getChildAt(0)).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) view).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorWhite));
        // Cells are compared by identity, so only the tapped view keeps the highlight.
        for (int i = 0; i < gv_spollish_duihuan.getChildCount(); i++) {
            if (gv_spollish_duihuan.getChildAt(i) != view) {
                ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(i)).getChildAt(0)).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(i)).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c8e8e8e));
            }
        }
    }

    private Search_Detail_Activity activity;
    private GridView gv_spollish_duihuan;

    DuihuanItemClickListener(Search_Detail_Activity search_Detail_Activity, GridView gridView) {
        activity = search_Detail_Activity;
        gv_spollish_duihuan = gridView;
    }

}
