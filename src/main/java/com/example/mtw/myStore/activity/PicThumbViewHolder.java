/*
 * Keeps the thumbnail row's image, its clickable container ll_item and its selection marker, each
 * looked up once per inflated row.
 */
package com.example.mtw.myStore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.mtw.R;

class PicThumbViewHolder extends RecyclerView.ViewHolder{
    final PicThumbAdapter adapter;

    ImageView imageView;
    private EditText et_miaoshu;
    View view, ll_item;
    public PicThumbViewHolder(PicThumbAdapter a,View view) {
        super(view);
        this.adapter = a;
        imageView = (ImageView) view.findViewById(R.id.imageView);
        ll_item = view.findViewById(R.id.ll_citem);
        // The marker, found by the id named view, is stored in the field named view. That field
        // shares its name with the constructor parameter, hence this.
        this.view = view.findViewById(R.id.view);

    }
}
