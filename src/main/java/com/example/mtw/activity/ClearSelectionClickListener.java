/*
 * Resets the search filter popup: it zeroes the three selection ids kept on the activity, repaints
 * every cell of the two top-level grids as unselected, and hides the second-level row.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

class ClearSelectionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // These hold data ids, not grid indexes; the item listeners fill them by parsing ids, so 0
        // here stands for no choice made.
        activity.duihuan_position = 0;
        activity.type_position = 0;
        activity.erji_position = 0;
        // getChildCount covers only the cells the grid has created; each cell is cast to a
        // LinearLayout whose first child is a TextView, so another cell layout throws
        // ClassCastException.
        for (int i = 0; i < gv_spollish_duihuan.getChildCount(); i++) {
            ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(i)).getChildAt(0)).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
            ((TextView) ((LinearLayout) gv_spollish_duihuan.getChildAt(i)).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
        for (int i = 0; i < gv_spollish_type.getChildCount(); i++) {
            ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(i)).getChildAt(0)).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
            ((TextView) ((LinearLayout) gv_spollish_type.getChildAt(i)).getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
        // The second-level grid is only hidden, not repainted; TypeItemClickListener refills it
        // and shows it again on the next type tap.
        ll_erjiType.setVisibility(View.GONE);
    }

    private Search_Detail_Activity activity;
    private GridView gv_spollish_duihuan;
    private GridView gv_spollish_type;
    private LinearLayout ll_erjiType;

    ClearSelectionClickListener(Search_Detail_Activity search_Detail_Activity, GridView gridView, GridView gridView2, LinearLayout linearLayout) {
        this.activity = search_Detail_Activity;
        this.gv_spollish_duihuan = gridView;
        this.gv_spollish_type = gridView2;
        this.ll_erjiType = linearLayout;
    }

}
