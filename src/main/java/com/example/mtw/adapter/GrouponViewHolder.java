/*
 * Looks up and caches the views of one order row once, when GrouponAdapter.buildHolder creates the
 * holder, so bindViewData can reuse them on every bind without searching the view tree again.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.R;

class GrouponViewHolder {
    final GrouponAdapter adapter;
    ProgressBar progress;
    TextView tv_title;
    TextView tv_people_count;
    TextView tv_status;
    TextView tv_day;
    NetworkImageView iv_pic;
    /**
     * ll_1 and tv_xiexie are kept as plain View because only their visibility changes;
     * bindViewData shows one of them and hides the other.
     */
    View ll_1;
    View tv_xiexie;
    final LinearLayout ll_item;

    GrouponViewHolder(GrouponAdapter adapter, View convertView) {
        this.adapter = adapter;
        progress = (ProgressBar) convertView.findViewById(R.id.progress);
        tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_people_count = (TextView) convertView.findViewById(R.id.tv_people_count);
        tv_status = (TextView) convertView.findViewById(R.id.tv_status);
        tv_day = (TextView) convertView.findViewById(R.id.tv_day);
        iv_pic = (NetworkImageView) convertView.findViewById(R.id.iv_pic);
        ll_1 = convertView.findViewById(R.id.ll_1);
        tv_xiexie = convertView.findViewById(R.id.tv_xiexie);
        // The row's root layout, which receives GrouponItemClickListener in bindViewData.
        ll_item = (LinearLayout) convertView.findViewById(R.id.ll_zhongchouorder_item);
    }
}
