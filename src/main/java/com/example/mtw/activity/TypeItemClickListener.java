/*
 * Handles taps in the type grid: it shows the second-level row, records the chosen type's id,
 * highlights the tapped cell, and fills the second-level grid with that type's children. listData
 * is the list erjiadapter shows, so refilling it in place changes the second-level grid. A fresh
 * ErjiItemClickListener bound to the tapped index is installed each time, so second-level taps
 * read the children of the type chosen last.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.SpollishTabAdapter;

import java.util.List;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        ll_erjiType.setVisibility(View.VISIBLE);
        // position indexes data.get(1)'s list: tapping position 2 whose id is "15" sets
        // type_position to 15; a non-numeric id throws NumberFormatException.
        activity.type_position = Integer.parseInt(activity.data.get(1).getList().get(position).getId());
        ((TextView) ((LinearLayout) view).getChildAt(0)).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        ((TextView) ((LinearLayout) view).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorWhite));
        for (int i = 0; i < gv_spollish_type.getChildCount(); i++) {
            if (gv_spollish_type.getChildAt(i) != view) {
                ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(i)).getChildAt(0)).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(i)).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c8e8e8e));
            }
        }
        // clear and addAll change the shared list in place; notifyDataSetChanged then redraws the
        // second-level grid.
        listData.clear();
        listData.addAll(activity.data.get(1).getList().get(position).getList());
        erjiadapter.notifyDataSetChanged();
        // Replaced on every type tap; erji_position is not reset here, so the previous child id
        // stays until a new child is tapped.
        gv_spollish_Erji.setOnItemClickListener(new ErjiItemClickListener(this, position));
    }

    /**
     * activity and gv_spollish_Erji are package-private because ErjiItemClickListener reads them
     * through this listener.
     */
    Search_Detail_Activity activity;
    private LinearLayout ll_erjiType;
    private GridView gv_spollish_type;
    private List listData;
    private SpollishTabAdapter erjiadapter;
    GridView gv_spollish_Erji;

    TypeItemClickListener(Search_Detail_Activity search_Detail_Activity, LinearLayout linearLayout, GridView gridView, List list, SpollishTabAdapter typeAdapter, GridView gridView2) {
        activity = search_Detail_Activity;
        ll_erjiType = linearLayout;
        gv_spollish_type = gridView;
        listData = list;
        erjiadapter = typeAdapter;
        gv_spollish_Erji = gridView2;
    }

}
