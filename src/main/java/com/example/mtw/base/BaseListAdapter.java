package com.example.mtw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's list and grid adapters over a list of items. A subclass builds a row view
 * (buildConvertView), a holder of that row's views (buildHolder, kept as the row's tag and reused
 * with the row) and fills the holder from one item (bindViewData). The list is the caller's own,
 * so changes to it show after notifyDataSetChanged.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> listData;
    private final LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View buildConvertView(LayoutInflater inflater);

    public abstract Object buildHolder(View convertView);

    public abstract void bindViewData(Object holder, T item, int position);

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            convertView = buildConvertView(inflater);
            holder = buildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        bindViewData(holder, listData.get(position), position);
        return convertView;
    }
}
