/*
 * Fills the grid of third-level categories with each entry's name and image. The image is loaded
 * from the entry's URL through MyApplication.setImage, with img_default passed for both drawable
 * arguments. Row views are inflated without a parent, and buildHolder looks up the two views once
 * per row.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.ClassifyThirdBean;
import com.example.mtw.base.BaseListAdapter;

import java.util.List;

/**
 * 三级分类适配器
 */
public class ClassifyThirdAdapter extends BaseListAdapter<ClassifyThirdBean> {
    public ClassifyThirdAdapter(Context context, List<ClassifyThirdBean> data) {
        super(context, data);
    }

    @Override
    public void bindViewData(Object holderObject, ClassifyThirdBean entity, int position) {
        ((ClassifyThirdHolder)holderObject).tv_fenlei_thirdText.setText(entity.getProductClassName_Three());
        MyApplication.setImage(entity.getImageUrl(),((ClassifyThirdHolder)holderObject).iv_fenlei_logo,R.drawable.img_default,R.drawable.img_default);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fenlei_third_adapter,null);
    }

    @Override
    public Object buildHolder(View itemView) {
        ClassifyThirdHolder classifyThirdHolder = new ClassifyThirdHolder(this);
        classifyThirdHolder.iv_fenlei_logo = (ImageView) itemView.findViewById(R.id.iv_fenlei_logo);
        classifyThirdHolder.tv_fenlei_thirdText = (TextView) itemView.findViewById(R.id.tv_fenlei_thirdText);
        return classifyThirdHolder;
    }
}
