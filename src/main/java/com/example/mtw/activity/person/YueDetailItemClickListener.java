/*
 * Opens the detail screen for a tapped record. The ListBean at the tapped position in the
 * activity's data is put into a Bundle as Serializable under "info" and passed to
 * Yue_List_Detail_Activity.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.bean.Yue_Detail_Bean;

class YueDetailItemClickListener implements AdapterView.OnItemClickListener {
    final YueDetail_Activity activity;

    YueDetailItemClickListener(YueDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data directly, so the list must show data in the same order with no
        // header rows.
        Yue_Detail_Bean.ListBean info = activity.data.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        activity.startActivity(new Intent(activity, Yue_List_Detail_Activity.class).putExtras(bundle));
    }
}
