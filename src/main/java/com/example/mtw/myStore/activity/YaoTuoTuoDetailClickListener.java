/*
 * Opens K_Activity for the tapped row, passing that row's id as the activityId extra. The position
 * indexes listData directly, so it must match the adapter's order.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class YaoTuoTuoDetailClickListener implements AdapterView.OnItemClickListener {
    private final Activity_YaoTuoTuo activity;

    YaoTuoTuoDetailClickListener(Activity_YaoTuoTuo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        int data = activity.listData.get(i).getId();
        activity. startActivity(new Intent(activity, K_Activity.class).putExtra("activityId", data));
    }
}
