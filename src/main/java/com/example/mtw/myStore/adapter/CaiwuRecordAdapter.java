/*
 * Fills each finance record row with the remark, the time, the amount formatted to two decimals
 * with a plus sign when positive, and the balance after that record.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.CaiwuRecordItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of the store's finance records: what for, when, the signed amount and the balance after it.
 */
public class CaiwuRecordAdapter extends BaseListAdapter<CaiwuRecordItem> {

    public CaiwuRecordAdapter(Context context, List<CaiwuRecordItem> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.caiwu_record_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The holder is a four-element array in the fixed order remark, time, money, balance.
        // bindViewData reads it by index, so the two orders must match.
        return new TextView[]{(TextView) convertView.findViewById(R.id.tv_record_remark),
                (TextView) convertView.findViewById(R.id.tv_record_time),
                (TextView) convertView.findViewById(R.id.tv_record_money),
                (TextView) convertView.findViewById(R.id.tv_record_balance)};
    }

    @Override
    public void bindViewData(Object holder, CaiwuRecordItem item, int position) {
        TextView[] views = (TextView[]) holder;
        // The pattern always prints two decimals, so 5 becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat format = new DecimalFormat("0.00");
        views[0].setText(item.getRemark());
        views[1].setText(item.getTime());
        // Only positive amounts get an explicit plus, and negatives carry their own minus from the
        // format. So 30 shows "+30.00", -12.5 shows "-12.50" and 0 shows "0.00".
        views[2].setText((item.getMoney() > 0 ? "+" : "") + format.format(item.getMoney()));
        views[3].setText("余额 " + format.format(item.getBalance()));
    }
}
