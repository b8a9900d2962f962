/*
 * Lists gold record entries. Each row shows the entry's description, time, amount and balance,
 * with the balance prefixed by "(余)".
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.bean.GoldRecordBean;
import com.example.mtw.base.BaseListAdapter;

import java.util.List;

/***
 * 金币记录适配器
 */
public class GoldRecordAdapter extends BaseListAdapter<GoldRecordBean> {
    public GoldRecordAdapter(Context context, List<GoldRecordBean> data) {
        super(context, data);
    }

    @Override
    public void bindViewData(Object holderObject, GoldRecordBean entity, int position) {
        ((GoldRecordHolder) holderObject).tvTitle.setText(entity.getDes());
        ((GoldRecordHolder) holderObject).tvDate.setText(entity.getTime());
        ((GoldRecordHolder) holderObject).tvGoldsCount.setText(entity.getNuber());
        ((GoldRecordHolder) holderObject).tvGoldsYu.setText(String.valueOf("(余)" + entity.getYuE()));
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.gold_recoeds_item, null);
    }

    @Override
    public Object buildHolder(View itemView) {
        // The holder looks up its own views in its constructor, so nothing else is set here.
        return new GoldRecordHolder(this, itemView);
    }
}
