/*
 * Switches the picture editor to the tapped thumbnail. It updates the counter title, the large
 * image, the highlighted thumbnail and the description area.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.PictureBean;

class PicEditPageListener implements PicSelectListener {
    final Activity_Chanpin_Add_Pic_Edit activity;

    PicEditPageListener(Activity_Chanpin_Add_Pic_Edit a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the thumbnail that is already selected does nothing, so the same image is not
        // reloaded.
        if(position != activity.adapter.getSelectPosition()) {
            // The title is one-based; for example, position 2 of 5 pictures shows 3/5.
            activity.title.setText(String.valueOf((position + 1) + "/" + activity.list.size()));
            MyApplication.setImage(((PictureBean) activity.list.get(position)).getImgPath(), activity.imggeview, R.drawable.empty, R.drawable.empty);
            activity.adapter.setSeletion(position);
            activity.recyclerView.scrollToPosition(position);
            // The description is read from the product form's static bitmapList at the same
            // position, so that list must line up with activity.list. An empty description shows
            // the add prompt and blanks the text field.
            if (TextUtils.isEmpty(((PictureBean) Activity_Chanpin_Add.bitmapList.get(position)).getExplain())) {  // 当前图片没有描述信息
                activity.ll_miaoshu.setVisibility(View.GONE);
                activity.tv_add_miaoshu.setVisibility(View.VISIBLE);
                activity.et_miaoshu.setText("");
            } else {
                activity.ll_miaoshu.setVisibility(View.VISIBLE);
                activity.tv_add_miaoshu.setVisibility(View.GONE);
                activity.et_miaoshu.setText(((PictureBean) Activity_Chanpin_Add.bitmapList.get(position)).getExplain());
            }
        }
    }
}
