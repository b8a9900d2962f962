/*
 * Holds the three views of one calendar cell. CheckinCalendarAdapter.onCreateViewHolder assigns
 * the fields after construction, so they are null until then.
 */
package com.example.mtw.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Description: 签到日历日期ViewHolder
 */
public class CheckinDayViewHolder extends RecyclerView.ViewHolder {
    ImageView qiandao_iv_jiang_loc;
    TextView qiandao_tv_jiang;
    TextView qiandao_tv_date;

    public CheckinDayViewHolder(View itemView) {
        super(itemView);
    }
}
