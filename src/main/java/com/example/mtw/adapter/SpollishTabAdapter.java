/*
 * Fills a list with CategoryLeaf names, reusing the beside_spollish_item row layout.
 * buildConvertView inflates the row, buildHolder stores its spollish_tvName view in a
 * SpollishTabViewHolder, and bindViewData casts the holder back to set colors and text.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.CategoryLeaf;

import java.util.List;

public class SpollishTabAdapter extends BaseListAdapter<CategoryLeaf> {
    public SpollishTabAdapter(Context context, List<CategoryLeaf> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, CategoryLeaf data, int position) {
        // Only position 0 gets colorPrimary with white text; other rows get white with c8e8e8e.
        // Both branches set both colors, so a reused row view never keeps the first row's
        // highlight.
        if (position == 0) {
            ((SpollishTabViewHolder) holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            ((SpollishTabViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            ((SpollishTabViewHolder) holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            ((SpollishTabViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.c8e8e8e));
        }
        ((SpollishTabViewHolder) holder).tvName.setText(data.getName());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // A null root means the inflated root gets no layout parameters from a parent here.
        return inflater.inflate(R.layout.beside_spollish_item, null);
    }

    @Override
    public Object buildHolder(View converView) {
        SpollishTabViewHolder holder = new SpollishTabViewHolder(this);
        // spollish_tvName must be a TextView in the layout, or this cast throws.
        holder.tvName = (TextView) converView.findViewById(R.id.spollish_tvName);
        return holder;
    }

}
