/*
 * List adapter for friend rows: the base adapter has it inflate a row layout, build a holder of
 * the row's name and date views, then fill them from each FriendInfo's member name and creation
 * time.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.FriendInfo;

import java.util.List;

public class FriendListAdapter extends BaseListAdapter<FriendInfo>{
    public FriendListAdapter(Context context, List listData) {
        super(context, listData);
    }
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflated with no parent, so the row root's layout parameters are not resolved against a
        // container here.
        View view=inflater.inflate(
                R.layout.xiaxian_haoyou_list_item, null);
        return view;
    }
    @Override
    public Object buildHolder(View view) {
        FriendListHolder holder=new FriendListHolder(this);
        holder.tv_name=(TextView)view.findViewById(R.id.tv_cname);
        holder.tv_date=(TextView)view.findViewById(R.id.tv_date);
        return holder;
    }
    @Override
    public void bindViewData(Object holderObj,FriendInfo data, int position) {
        FriendListHolder holder=(FriendListHolder)holderObj;
        holder.tv_name.setText(data.getMemberName());
        holder.tv_date.setText(data.getCreateTime());


    }

}
