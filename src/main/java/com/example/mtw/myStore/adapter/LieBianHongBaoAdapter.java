/*
 * Binds each red packet row: the name, the start and end times joined by 至, and a line with the
 * per-packet amount and the remaining over total count.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.RedPacketBean;

import java.util.List;

/**
 * Rows of the store's red packets: name, dates, the amount of each packet and how many are left.
 */
public class LieBianHongBaoAdapter extends BaseListAdapter<RedPacketBean> {

    public LieBianHongBaoAdapter(Context context, List<RedPacketBean> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_liebianhongbao, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, RedPacketBean item, int position) {
        // The holder is the row view itself, so each field is looked up by id on every bind.
        View row = (View) holder;
        ((TextView) row.findViewById(R.id.tv_liebian_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.tv_liebian_time)).setText(item.getStartTime() + " 至 " + item.getEndTime());
        // scissionWay 1 means the packets pay gold coins, and any other value shows yuan; for
        // example amount 5 with 3 of 10 left and way 1 reads 每个红包5金币，剩余3/10.
        String unit = item.getScissionWay() == 1 ? "金币" : "元";
        ((TextView) row.findViewById(R.id.tv_liebian_amount)).setText("每个红包" + item.getAmount() + unit
                + "，剩余" + item.getLeftCount() + "/" + item.getCount());
    }
}
