/*
 * Binds each shake activity row with its name, its start and end times joined by 至, and a state
 * label.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.YaoToToBean;

import java.util.List;

/**
 * Rows of the store's shake activities: name, dates and state.
 */
public class YaoToToAdapter extends BaseListAdapter<YaoToToBean> {
    /**
     * Indexed by state: 1 not started, 2 running, 3 ended; slot 0 holds no label, so state values
     * index the array directly.
     */
    private static final String[] STATES = {"", "未开始", "进行中", "已结束"};

    public YaoToToAdapter(Context context, List<YaoToToBean> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_yaotuotuo_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, YaoToToBean item, int position) {
        // Only states 1 to 3 pass the range check, so state 2 shows 进行中 while 0 or 4 shows no
        // label instead of failing on the array.
        View row = (View) holder;
        ((TextView) row.findViewById(R.id.tv_yaotuotuo_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.tv_yaotuotuo_time)).setText(item.getBeginTime() + " 至 " + item.getEndTime());
        ((TextView) row.findViewById(R.id.tv_yaotuotuo_state)).setText(
                item.getState() > 0 && item.getState() < STATES.length ? STATES[item.getState()] : "");
    }
}
