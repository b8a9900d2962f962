/*
 * Binds each VIP member row with name and mobile, and wires its gift button to a
 * VipSongJinbiClickListener built for that row's member.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.MemberBean;

import java.util.List;

/**
 * Rows of a VIP centre tab: the member's name and mobile, and a button that opens the gold coin
 * gift for that member.
 */
public class VipMemberAdapter extends BaseListAdapter<MemberBean> {
    public VipMemberAdapter(Context context, List<MemberBean> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.vip_center_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, MemberBean item, int position) {
        View row = (View) holder;
        ((TextView) row.findViewById(R.id.tv_vip_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.tv_vip_mobile)).setText(item.getMobile());
        // A fresh listener is set on each bind so a reused row opens the gift for the member it
        // now shows. The listener casts the adapter's context to Activity_VIP_Center, so this
        // adapter must be created with that activity.
        row.findViewById(R.id.btn_vip_songjinbi).setOnClickListener(new VipSongJinbiClickListener(context, item));
    }
}
