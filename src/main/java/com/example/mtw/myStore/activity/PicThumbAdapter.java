/*
 * Feeds the picture editor's thumbnail strip from a list of PictureBean items. It tracks one
 * selected position and highlights it by showing a marker view. Taps are forwarded to a
 * PicSelectListener that is set from outside.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.PictureBean;

import java.util.List;

class PicThumbAdapter extends RecyclerView.Adapter<PicThumbViewHolder> {
    final Activity_Chanpin_Add_Pic_Edit activity;

    /**
     * -1 means no thumbnail is selected, so no marker shows until setSeletion is called.
     */
    private int mPosition = -1;
    private Context context;
    private LayoutInflater mInflater;
    private List mDatas;
    /**
     * Package-visible so PicThumbClickListener can read it at tap time; while it is null, taps are
     * ignored.
     */
    PicSelectListener listener;
    public PicThumbAdapter(Activity_Chanpin_Add_Pic_Edit a, Context context, List datas) {
        this.activity = a;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    //绑定view，一般在onCreateViewHolder中进行操作
    @Override
    public PicThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定的view
        View view = mInflater.inflate(R.layout.store_chanpin_pic_recyclerview_item, parent,false);
        PicThumbViewHolder holder = new PicThumbViewHolder(this, view);
        //返回PicThumbViewHolder
        return holder;
    }

    //一般在onBindViewHolder中进行对recyclerView的数据填充以及点击事件的绑定
    @Override
    public void onBindViewHolder(PicThumbViewHolder holder, final int position) {
        MyApplication.setImage(((PictureBean) mDatas.get(position)).getImgPath(), holder.imageView, R.drawable.empty, R.drawable.empty);
        // A new click listener captures this bind's position, so a recycled holder reports the
        // item it now shows.
        holder.ll_item.setOnClickListener(new PicThumbClickListener(this,  position));
        // Only the row at mPosition shows its marker. The others are hidden explicitly because
        // holders are reused.
        if (mPosition == position) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
    }

    //在RecyclerView中有多少个item
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(PicSelectListener listener) {
        this.listener = listener;
    }
    public void setSeletion(int position) {

        mPosition = position; //已点击为点击状态
        // notifyDataSetChanged rebinds every row, which both hides the old marker and shows the
        // new one.
        notifyDataSetChanged(); //更新视图
    }
    public int getSelectPosition() {
        return mPosition;
    }

}
