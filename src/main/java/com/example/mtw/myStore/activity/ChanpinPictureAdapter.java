/*
 * Adapts a mixed list whose items are either PictureBean pictures or the shared
 * Activity_Chanpin_Add.btn_add_pic marker. Each row's holder is just its ImageView. bindViewData
 * checks identity against the marker to show the add icon, and otherwise loads the picture's path
 * with the empty drawable as placeholder and error image.
 */
package com.example.mtw.myStore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.myStore.bean.PictureBean;

import java.util.List;

/**
 * The add-product picture grid: each uploaded picture, then the add button while there is room.
 */
class ChanpinPictureAdapter extends BaseListAdapter<Object> {

    ChanpinPictureAdapter(Activity_Chanpin_Add a, List<Object> list) {
        super(a, list);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_chanpin_add_pic_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The ImageView itself serves as the holder, since a row has no other view to keep.
        return convertView.findViewById(R.id.iv_pic);
    }

    @Override
    public void bindViewData(Object holder, Object item, int position) {
        ImageView iv = (ImageView) holder;
        // Identity comparison: only the marker object shows the add icon. Any other item is cast
        // to PictureBean.
        if (item == Activity_Chanpin_Add.btn_add_pic) {
            iv.setImageResource(R.drawable.store_add_pic);
        } else {
            MyApplication.setImage(((PictureBean) item).getImgPath(), iv, R.drawable.empty, R.drawable.empty);
        }
    }
}
