/*
 * Handles a tap in Search_Detail_Activity's second-level category grid. It stores the tapped
 * leaf's id in erji_position, then restyles the grid so that only the tapped cell has the
 * primary-colour background and white text. The id comes from data index 1, its first
 * CategoryItem, then the leaf at the tapped position, so that list must hold the grid's leaves in
 * the same order.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.CategoryItem;
import com.example.mtw.bean.CategoryLeaf;

/**
 * Search_Detail_Activity的二级分类GridView条目点击监听器
 *
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final Search_Detail_Activity activity;
    /**
     * The tapped view is compared against this grid's children; if it is not the grid the listener
     * is set on, no child matches and every cell is reset to white.
     */
    private final GridView gv_spollish_Erji;

    GridItemClickListener(Search_Detail_Activity activity, GridView gv_spollish_Erji) {
        this.activity = activity;
        this.gv_spollish_Erji = gv_spollish_Erji;
    }

    /**
     * The leaf id must be a decimal integer string, or parseInt throws.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击条目，把该条目的id赋给erji_position
        activity.erji_position = Integer.parseInt(
                ((CategoryLeaf) ((CategoryItem) (activity.data.get(1)).getList().get(0)
                ).getList().get(position)).getId());

        //选中条目的背景设为主题色，文字设为白色
        LinearLayout layout = (LinearLayout) view;
        // Each cell must be a LinearLayout whose first child is a TextView, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        textView.setTextColor(activity.getResources().getColor(R.color.colorWhite));

        //排除选中色，把其它条目的文字设为浅灰色，背景设为白色
        for (int i = 0; i < gv_spollish_Erji.getChildCount(); i++) {
            // A reference comparison skips the tapped cell so that its new highlight is kept.
            if (gv_spollish_Erji.getChildAt(i) != view) {
                LinearLayout layout_gv = (LinearLayout) gv_spollish_Erji.getChildAt(i);
                TextView textView_Gv = (TextView) layout_gv.getChildAt(0);
                textView_Gv.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                textView_Gv.setTextColor(activity.getResources().getColor(R.color.c8e8e8e));
            }
        }
    }
}
