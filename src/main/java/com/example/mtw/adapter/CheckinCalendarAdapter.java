/*
 * RecyclerView adapter for a month of check-in days. setDatas fills one item per day and records
 * the checked-in days, the prize days and the current day. onBindViewHolder then styles each
 * CheckinDayViewHolder from those lists. The data list starts empty, and setDatas does not notify
 * the RecyclerView of the change itself.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.PrizeDayEntry;
import com.example.mtw.bean.SignInDayEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:日历日期展示
 */
public class CheckinCalendarAdapter extends RecyclerView.Adapter {
    /**
     * Holds the day numbers that were checked in, parsed from SignInDayEntry.getDya().
     */
    private List<Integer> dangyueqiandaoriList = new ArrayList<>();
    /**
     * Holds the day numbers that show the prize marker; each is a prize-day offset plus
     * dangqianDay.
     */
    private List<Integer> lingjiangList = new ArrayList<>();
    /**
     * Holds the values 1 to totaldays, so position i holds day i+1.
     */
    private List<Integer> data = new ArrayList<>();
    private Context context;
    /**
     * The day number drawn as the current day; setDatas sets it from buckInt.
     */
    private int dangqianDay;

    public CheckinCalendarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 绑定item数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The value taken here is a day number, not an adapter index, and the lookups below
        // compare against it.
        int position = data.get(i);
        // Checked-in days get black text on the qiandao item background, and other days get gray
        // text on white. Both branches set the text size so that a recycled holder loses any
        // enlarged size from the current-day styling.
        if (dangyueqiandaoriList.contains(position)) {
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setTextSize(14);
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setBackgroundResource(R.drawable.qiandao_item__textview_bg);
        }else {
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setTextSize(14);
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setTextColor(context.getResources().getColor(R.color.colorGray));
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setBackgroundResource(R.drawable.shape_and_bg_white);
        }

        // INVISIBLE rather than GONE keeps the prize views' space reserved whether or not the day
        // has a prize.
        if (lingjiangList.contains(position)) {
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_jiang.setVisibility(View.VISIBLE);
            ((CheckinDayViewHolder) viewHolder).qiandao_iv_jiang_loc.setVisibility(View.VISIBLE);
        }else {
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_jiang.setVisibility(View.INVISIBLE);
            ((CheckinDayViewHolder) viewHolder).qiandao_iv_jiang_loc.setVisibility(View.INVISIBLE);
        }

        // This runs after the check-in styling, so the current day's larger green text overrides
        // it while the background from the first branch stays.
        if (position == dangqianDay){
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setTextSize(22);
            ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }
        String pos = "";
        // Single-digit days are padded with a space on each side, e.g. 7 becomes " 7 " while 12
        // stays "12".
        if (position < 10){
            pos = " " + position + " ";
        }else {
            pos = "" + position;
        }
        ((CheckinDayViewHolder) viewHolder).qiandao_tv_date.setText(pos);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item is inflated with no parent, so layout params on the item's root are not
        // resolved against the RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.qiandao_item, null);
        CheckinDayViewHolder checkinDayViewHolder = new CheckinDayViewHolder(rootView);
        checkinDayViewHolder.qiandao_tv_jiang = (TextView) rootView.findViewById(R.id.qiandao_tv_jiang);
        checkinDayViewHolder.qiandao_iv_jiang_loc = (ImageView) rootView.findViewById(R.id.qiandao_iv_jiang_loc);
        checkinDayViewHolder.qiandao_tv_date = (TextView) rootView.findViewById(R.id.qiandao_tv_date);
        return checkinDayViewHolder;
    }

    /**
     * Replaces all three lists in one call, and every list argument must be non-null. Every
     * getDya() and getPrize_Day() value must parse as an integer; otherwise NumberFormatException
     * stops the call partway and leaves the lists partly filled.
     */
    public void setDatas(int totaldays, List<SignInDayEntry> dayList,int buckInt, List<PrizeDayEntry> 	prize_day) {
        // 清除原有数据
        data.clear();
        dangyueqiandaoriList.clear();
        lingjiangList.clear();

        // 当月每一天的日期
        for (int i = 1; i <= totaldays; i++) {
            data.add(i);
        }

        for (int i = 0; i < dayList.size(); i++) {
            SignInDayEntry activeDay = dayList.get(i);
            // The value must be a numeric string, e.g. "05" and "5" both mark day 5.
            dangyueqiandaoriList.add(Integer.parseInt(activeDay.getDya()));
        }
        dangqianDay = buckInt;

        for (int i = 0; i < prize_day.size(); i++) {
            PrizeDayEntry days_prize = prize_day.get(i);
            // Prize days are stored relative to buckInt: with buckInt 5 and a prize day of 2, day
            // 7 shows the marker.
            lingjiangList.add(Integer.parseInt(days_prize.getPrize_Day())+buckInt);
        }
    }

}
