/*
 * List adapter for cash-out records: it inflates each row, gathers the row's five text views into
 * a TixianRecordHolder, and binds status, balance, amount, method and time from a CashOutRecord.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.CashOutRecord;

import java.util.List;

public class TixianRecordAdapter extends BaseListAdapter<CashOutRecord> {

    public TixianRecordAdapter(Context context, List<CashOutRecord> listData) {
        super(context, listData);
    }
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        View view=inflater.inflate(
                R.layout.tixian_record_adapter, null);
        return view;
    }
    @Override
    public Object buildHolder(View view) {
        TixianRecordHolder holder=new TixianRecordHolder(this);
        holder.tv_tixian_jine=(TextView)view.findViewById(R.id.tv_tixian_jine);
        holder.tv_tixian_status=(TextView)view.findViewById(R.id.tv_tixian_status);
        holder.tv_tixian_time=(TextView)view.findViewById(R.id.tv_tixian_time);
        holder.tv_tixian_type=(TextView)view.findViewById(R.id.tv_tixian_type);
        holder.tv_tixian_yue=(TextView)view.findViewById(R.id.tv_tixian_yue);
        return holder;
    }
    @Override
    public void bindViewData(Object holderObj, CashOutRecord data, int position) {
        TixianRecordHolder holder=(TixianRecordHolder)holderObj;
        // Status and balance get fixed label prefixes and the amount a yuan sign; string
        // concatenation turns a null value into the text "null".
        holder.tv_tixian_status.setText("处理状态："+data.getState());
        holder.tv_tixian_yue.setText("账户余额："+data.getAccountBalance());
        holder.tv_tixian_jine.setText("￥"+data.getCashOutMoney());
        // Method and time are shown as given, with no prefix.
        holder.tv_tixian_type.setText(data.getCashOutWay());
        holder.tv_tixian_time.setText(data.getTime());
    }
}
