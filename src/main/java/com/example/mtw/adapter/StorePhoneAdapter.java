/*
 * Shows one line per MemberBean, built from its mobile number and name, in store_phone_av rows.
 * buildHolder finds tv_store_phone for a StorePhoneViewHolder, and bindViewData casts the holder
 * back to set the line.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.MemberBean;

import java.util.List;

public class StorePhoneAdapter extends BaseListAdapter<MemberBean> {
    public StorePhoneAdapter(Context context, List<MemberBean> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, MemberBean data, int position) {
        ((StorePhoneViewHolder) holder).tvphone.setText(data.getMobile() + "(" + data.getName() + ")");
        // The text left on the row comes from these branches: e.g. mobile "12345" with name "B"
        // shows "12345(B)", an empty mobile shows "B", an empty name shows "12345".
        if (TextUtils.isEmpty(data.getMobile())) {
            ((StorePhoneViewHolder) holder).tvphone.setText(data.getName());
        }else if (TextUtils.isEmpty(data.getName())){
            ((StorePhoneViewHolder) holder).tvphone.setText(data.getMobile());
        }else {
            ((StorePhoneViewHolder) holder).tvphone.setText(data.getMobile() + "(" + data.getName() + ")");
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View converView) {
        StorePhoneViewHolder holder = new StorePhoneViewHolder(this);
        holder.tvphone = (TextView) converView.findViewById(R.id.tv_store_phone);
        return holder;
    }
}
