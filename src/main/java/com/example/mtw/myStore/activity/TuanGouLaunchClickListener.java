package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.TuanGouOrderListPageBean;

/**
 * A launch row of the group-buy launch list opens the members who joined that launch.
 */
class TuanGouLaunchClickListener implements AdapterView.OnItemClickListener {
    private final Activity_TuanGouZhongChou_Order_List act;

    TuanGouLaunchClickListener(Activity_TuanGouZhongChou_Order_List orderList) {
        act = orderList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's refresh header comes first, so the row is taken from the list, not listData.
        TuanGouOrderListPageBean.Launch launch = (TuanGouOrderListPageBean.Launch) parent.getItemAtPosition(position);
        act.startActivity(new Intent(act, Activity_TuanGouZhongChou_Order.class).putExtra("launchId", launch.getId()));
    }
}
