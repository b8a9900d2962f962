/*
 * Binds each downline row from a SubordinateInfo: member name, mobile, the count of their own
 * downlines, whether they opened a store, and the join time, each looked up on the row view at
 * every bind.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.SubordinateInfo;

import java.util.List;

/**
 * The store's downline list: name, mobile, how many downlines each has, whether they opened a
 * store, and when they joined.
 */
public class OfflineListAdapter extends BaseListAdapter<SubordinateInfo> {
    public OfflineListAdapter(Context context, List<SubordinateInfo> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.xiaxian_list_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, SubordinateInfo item, int position) {
        // The downline count is concatenated with "" so setText gets a String, because an int
        // passed alone would be taken as a string resource id. isOpenStore 1 shows 已开店, and any
        // other value shows 未开店.
        View row = (View) holder;
        ((TextView) row.findViewById(R.id.tv_cname)).setText(item.getMemberName());
        ((TextView) row.findViewById(R.id.tv_phone)).setText(item.getMobile());
        ((TextView) row.findViewById(R.id.tv_count)).setText(item.getSubMemberCount() + "");
        ((TextView) row.findViewById(R.id.tv_isStore)).setText(item.getIsOpenStore() == 1 ? "已开店" : "未开店");
        ((TextView) row.findViewById(R.id.tv_date)).setText(item.getSubTime());
    }
}
