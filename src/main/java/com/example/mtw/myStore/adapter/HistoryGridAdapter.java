/*
 * Shows each gift receiver in a grid cell by name, falling back to the phone number when the name
 * is null or empty, so a record with no name still gets a readable cell.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.GiftRecordItem;

import java.util.List;

/**
 * Grid of earlier gold-coin gift receivers: each cell shows the receiver's name, or the phone when
 * the name is empty.
 */
public class HistoryGridAdapter extends BaseListAdapter<GiftRecordItem> {
    public HistoryGridAdapter(Context context, List<GiftRecordItem> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_history_grid_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The holder is the name TextView itself, so bindViewData casts it straight to TextView
        // instead of looking the view up again.
        return convertView.findViewById(R.id.tv_history_name);
    }

    @Override
    public void bindViewData(Object holder, GiftRecordItem item, int position) {
        String name = item.getName();
        ((TextView) holder).setText(name == null || name.length() == 0 ? item.getPhone() : name);
    }
}
