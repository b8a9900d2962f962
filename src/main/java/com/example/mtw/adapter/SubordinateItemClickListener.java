/*
 * Row click handler that opens its member's subordinate dialog only when the activity tracks no
 * dialogs, so this path never stacks a second one.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.myStore.bean.SubordinateInfo;

class SubordinateItemClickListener implements View.OnClickListener {
    final SubordinateAdapter adapter;
    final SubordinateInfo data;

    SubordinateItemClickListener(SubordinateAdapter adapter, SubordinateInfo data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (((XiaXianList_Activity) adapter.context).getDialogs().size() == 0) {
            adapter.showXiaxian(data);
        }
    }
}
