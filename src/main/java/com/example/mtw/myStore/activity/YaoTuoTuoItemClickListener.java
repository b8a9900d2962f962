/*
 * Opens K_Activity for the tapped row and sends the row's id under the key "id", not the
 * activityId key that the detail listener uses.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class YaoTuoTuoItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity_YaoTuoTuo activity;

    YaoTuoTuoItemClickListener(Activity_YaoTuoTuo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, K_Activity.class);
        intent.putExtra("id", activity.listData.get(position).getId());
        activity.startActivity(intent);
    }
}
