/*
 * List adapter for a shipment's tracking records, drawn as a timeline. The first row is
 * highlighted in the primary color, the last row hides line_down, and the date appears only where
 * a record's date differs from the row above. Each styling choice is set in both branches because
 * rows are recycled.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.LogisticsRecord;

import java.util.List;

public class WuliuDetailAdapter extends BaseListAdapter<LogisticsRecord> {

    public WuliuDetailAdapter(Context context, List listData) {
        super(context, listData);
    }
    @Override
    public View buildConvertView(LayoutInflater inflater) {
        View view=inflater.inflate(
                R.layout.wuliu_detail_item, null);
        return view;
    }
    @Override
    public Object buildHolder(View view) {
        WuliuDetailHolder holder=new WuliuDetailHolder(this);
        holder.tv_date=(TextView)view.findViewById(R.id.tv_date);
        holder.tv_time=(TextView)view.findViewById(R.id.tv_time);
        holder.tv_Remark=(TextView)view.findViewById(R.id.tv_Remark);
        holder.tv_detail=(TextView)view.findViewById(R.id.tv_detail);
        holder.tv_Remark_0=(TextView)view.findViewById(R.id.tv_Remark_0);
        holder.line_up=view.findViewById(R.id.line_up);
        holder.line_down=view.findViewById(R.id.line_down);
        return holder;
    }

    @Override
    public void bindViewData(Object holderObj, LogisticsRecord data, int position) {
        WuliuDetailHolder holder = (WuliuDetailHolder) holderObj;
        // Colors are set either way, so a recycled view that was once row 0 loses the highlight.
        if (position==0){
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_detail.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_Remark.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_Remark_0.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.tv_time.setTextColor(Color.BLACK);
            holder.tv_detail.setTextColor(Color.BLACK);
            holder.tv_Remark.setTextColor(Color.BLACK);
            holder.tv_Remark_0.setTextColor(Color.BLACK);
        }
        // With three records, row 2 hides line_down; a single record's row 0 is both highlighted
        // and without it. INVISIBLE keeps the line's space.
        if (position==(listData.size()-1)){
            holder.line_down.setVisibility(View.INVISIBLE);
        }else{
            holder.line_down.setVisibility(View.VISIBLE);
        }
        // The date is shown where it differs from the row above. For dates A, A, B at rows 0 to 2,
        // row 0 shows A, row 1 hides it and row 2 shows B, in whatever order they are bound.
        if (position==0||!data.getDate().equals(listData.get(position-1).getDate())){
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(data.getDate());
        }else{
            // The position==0 test comes first, so listData.get(position-1) is never called with
            // -1; hidden dates use GONE, which removes their space.
            holder.tv_date.setVisibility(View.GONE);
        }
        // tv_Remark and tv_Remark_0 are recolored above but get no text here.
        holder.tv_time.setText(data.getTime());
        holder.tv_detail.setText(data.getStation());


    }
}
