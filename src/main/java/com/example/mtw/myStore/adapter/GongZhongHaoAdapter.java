/*
 * Binds each official account entry to a row showing its name, its WeChat account prefixed by a
 * label, and its introduction.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.activity.Activity_GongZhongHao;

import java.util.List;

/**
 * Rows of the official accounts list: name, WeChat id and introduction.
 */
public class GongZhongHaoAdapter extends BaseListAdapter<Activity_GongZhongHao.ListEntity> {
    public GongZhongHaoAdapter(Context context, List<Activity_GongZhongHao.ListEntity> listData) {
        super(context, listData);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.gongzhonghao_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The row view itself serves as the holder, so every bind looks up the three TextViews
        // again with findViewById.
        return convertView;
    }

    @Override
    public void bindViewData(Object holder, Activity_GongZhongHao.ListEntity item, int position) {
        // The holder is cast back to the View returned by buildHolder.
        View row = (View) holder;
        ((TextView) row.findViewById(R.id.tv_gzh_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.tv_gzh_account)).setText("微信号：" + item.getAccount());
        ((TextView) row.findViewById(R.id.tv_gzh_intro)).setText(item.getIntroduce());
    }
}
