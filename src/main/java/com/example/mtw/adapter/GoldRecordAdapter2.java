/*
 * Shows gold records in a list, each row from gold_recoeds_item carrying the record's remarks,
 * date, gold amount and balance. The GoldRecordViewHolder constructor does the view lookup, and
 * bindViewData relies on that through its casts.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.GoldRecord;

import java.util.List;

public class GoldRecordAdapter2 extends BaseListAdapter<GoldRecord> {
    public GoldRecordAdapter2(Context context, List<GoldRecord> listData) {
        super(context, listData);
    }

    /**
     * Appending "" turns the gold value into a String, so setText never treats the number as a
     * resource id; the balance is prefixed, e.g. 120 shows as "(余)120".
     */
    @Override
    public void bindViewData(Object holder, GoldRecord data, int position) {

        ((GoldRecordViewHolder) holder).tvTitle.setText(data.getRemarks());
        ((GoldRecordViewHolder) holder).tvDate.setText(data.getDate());
        ((GoldRecordViewHolder) holder).tvGoldsCount.setText(data.getGold() + "");
        ((GoldRecordViewHolder) holder).tvGoldsYu.setText("(余)" + data.getGoldBalance());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.gold_recoeds_item, null);
    }

    @Override
    public Object buildHolder(View converView) {
        // The returned holder must be a GoldRecordViewHolder, since bindViewData casts to that
        // type.
        return new GoldRecordViewHolder(this, converView);
    }

}
