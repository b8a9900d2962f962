/*
 * Renders the product form's picker rows, which may be brands or categories, with one text view
 * per row. Category rows are indented according to their level.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.BrandBean;
import com.example.mtw.myStore.bean.CategoryBean;

import java.util.List;

class ClassifyAdapter extends BaseListAdapter<Object> {
    final Activity_Chanpin_Add activity;

    public ClassifyAdapter(Activity_Chanpin_Add a, Context context, List dataList) {
        super(context, dataList);
        this.activity = a;
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Every row uses the store_phone_av layout, whose text view ClassifyViewHolder looks up.
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View v) {
        return new ClassifyViewHolder(this,v);
    }

    @Override
    public void bindViewData(Object holder, Object itemData, int position) {
        if (itemData instanceof BrandBean) {

            ((ClassifyViewHolder)holder).tv.setText(((BrandBean) itemData).getName());

        } else if (itemData instanceof CategoryBean) {
            // Type 1 is shown flush and type 2 with two full-width spaces. Anything else gets
            // four, which includes third-level entries the category reply adds without setting a
            // type. The result is a three-step tree.
            if (((CategoryBean) itemData).getType() == 1) {
                ((ClassifyViewHolder)holder).tv.setText(((CategoryBean) itemData).getName());
            } else if (((CategoryBean) itemData).getType() == 2) {
                ((ClassifyViewHolder)holder).tv.setText(String.valueOf("　　" + ((CategoryBean) itemData).getName()));
            } else {
                ((ClassifyViewHolder)holder).tv.setText(String.valueOf("　　　　" + ((CategoryBean) itemData).getName()));
            }
        }
    }
}
