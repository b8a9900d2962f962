/*
 * Returns true to tell ExpandableListView the group click is already handled, so tapping the
 * header never collapses or expands the group.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandableGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final Activity_LieBianHongBao_K_Activity activity;

    ExpandableGroupClickBlocker(Activity_LieBianHongBao_K_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
