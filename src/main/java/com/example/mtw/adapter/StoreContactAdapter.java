/*
 * Shows one contact line per StoreItemBean, built from its mobile number and store name, in rows
 * from store_phone_av. buildHolder finds tv_store_phone for a StoreContactViewHolder, and
 * bindViewData casts the holder back to set its text.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.StoreItemBean;

import java.util.List;

public class StoreContactAdapter extends BaseListAdapter<StoreItemBean> {
    public StoreContactAdapter(Context context, List<StoreItemBean> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, StoreItemBean data, int position) {
        // TextUtils.isEmpty is true for null and "". Examples: mobile "12345" with store "A" shows
        // "12345(A)"; an empty mobile shows only "A"; an empty store name shows only "12345".
        if (TextUtils.isEmpty(data.getMobile())) {
            ((StoreContactViewHolder) holder).tvphone.setText(data.getStoreName());
        }else if (TextUtils.isEmpty(data.getStoreName())){
            ((StoreContactViewHolder) holder).tvphone.setText(data.getMobile());
        }else {
            ((StoreContactViewHolder) holder).tvphone.setText(data.getMobile() + "(" + data.getStoreName() + ")");
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Uses the same row layout as StorePhoneAdapter.
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View converView) {
        StoreContactViewHolder holder = new StoreContactViewHolder(this);
        holder.tvphone = (TextView) converView.findViewById(R.id.tv_store_phone);
        return holder;
    }
}
