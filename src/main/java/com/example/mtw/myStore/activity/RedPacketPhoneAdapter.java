/*
 * List adapter whose rows each show one piece of text from a mixed list. A String item is shown as
 * it is, and a ProductBean2 item shows its product name. Items of any other type are not written
 * to the row. buildConvertView inflates the row layout, buildHolder wraps it in a PhoneViewHolder,
 * and bindViewData fills the holder.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.ProductBean2;

import java.util.List;

class RedPacketPhoneAdapter extends BaseListAdapter<Object> {
    final Activity_LieBianHongBaoAdd activity;

    public RedPacketPhoneAdapter(Activity_LieBianHongBaoAdd activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    public void bindViewData(Object holder, Object item, int position) {
        PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;

        if (item instanceof String) {
            String phone = (String) item;
            phoneViewHolder.phoneText.setText(phone);
        } else if (item instanceof ProductBean2) {
            ProductBean2 product = (ProductBean2) item;
            phoneViewHolder.phoneText.setText(product.getProductName());
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return new PhoneViewHolder(this, convertView);
    }

}
