/*
 * List adapter for menu rows. Each row is a LinkedHashMap from label text to a drawable resource
 * id; bindViewData puts the label into tv_neirong and sets the id as iv_tubiao's background.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class LoginMenuAdapter extends BaseListAdapter<LinkedHashMap<String, Integer>> {

    public LoginMenuAdapter(Context context, List<LinkedHashMap<String, Integer>> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.login_after_adapter, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        LoginMenuViewHolder holder = new LoginMenuViewHolder(this);
        holder.tv_neirong = (TextView) convertView.findViewById(R.id.tv_neirong);
        holder.iv_tubiao = (ImageView) convertView.findViewById(R.id.iv_tubiao);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, LinkedHashMap<String, Integer> data,
                                int position) {
        // Each map should hold one entry. With several entries each is applied in turn and the
        // last in insertion order stays on screen; with none, the row keeps the recycled view's
        // content.
        LinkedHashMap<String, Integer> items = listData.get(position);
        Set<String> strings = items.keySet();
        // A null resource id in the map would fail unboxing to int in setBackgroundResource.
        for (Object str : strings) {
            ((LoginMenuViewHolder) holder).tv_neirong.setText(str.toString());
            ((LoginMenuViewHolder) holder).iv_tubiao.setBackgroundResource(items.get(str));
        }
    }
}
