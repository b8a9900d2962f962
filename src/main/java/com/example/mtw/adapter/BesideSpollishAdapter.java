/*
 * Fills a list with category names, one TextView per row from beside_spollish_item.
 * buildConvertView inflates the row and buildHolder looks up spollish_tvName into a
 * BesideSpollishViewHolder. bindViewData casts the holder it receives back to that type and sets
 * colors and text, with the highlight chosen by position alone.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.CategoryItem;

import java.util.List;

public class BesideSpollishAdapter extends BaseListAdapter<CategoryItem> {

    public BesideSpollishAdapter(Context context, List<CategoryItem> listData) {
        super(context, listData);
    }

    /**
     * Both branches set background and text color, so a row view reused for another position never
     * keeps the colors of its earlier row.
     */
    @Override
    public void bindViewData(Object holder, CategoryItem data, int position) {
        // Position 0 gets the highlight colors, other rows the layout's colorWhite and c8e8e8e. The
        // name text is set for every row.
        if (position == 0) {
            ((BesideSpollishViewHolder) holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            ((BesideSpollishViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            ((BesideSpollishViewHolder) holder).tvName.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            ((BesideSpollishViewHolder) holder).tvName.setTextColor(context.getResources().getColor(R.color.c8e8e8e));
        }
        ((BesideSpollishViewHolder) holder).tvName.setText(data.getName());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Passing a null root means no parent is used to build layout parameters for the inflated
        // root.
        return inflater.inflate(R.layout.beside_spollish_item, null);
    }

    @Override
    public Object buildHolder(View converView) {
        BesideSpollishViewHolder holder = new BesideSpollishViewHolder(this);
        // The cast needs spollish_tvName to be a TextView in beside_spollish_item, or it throws
        // ClassCastException.
        holder.tvName = (TextView) converView.findViewById(R.id.spollish_tvName);
        return holder;
    }
}
