/*
 * Lists second-level categories, each row showing its name above a SelfGridView of its third-level
 * entries. bindViewData gives each row a new ClassifyThirdAdapter over that bean's third-level
 * list and a ClassifyThirdClickListener holding the same bean. A grid tap therefore resolves
 * against that row's own list.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.ClassifyBean;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.customview.SelfGridView;

import java.util.List;

/**
 * 二级分类适配器
 */
public class ClassifySecondAdapter extends BaseListAdapter<ClassifyBean> {
    public ClassifySecondAdapter(Context context, List<ClassifyBean> data) {
        super(context, data);
    }

    @Override
    public void bindViewData(Object holderObject, ClassifyBean classifyBean, int position) {
        ((ClassifySecondHolder) holderObject).tv_fenlei_second.setText(classifyBean.getProductClassName_Two());
        // A new inner adapter is made on every bind, so a row view bound again shows only the
        // current bean's entries.
        ClassifyThirdAdapter classifyThirdAdapter = new ClassifyThirdAdapter(context, classifyBean.getProductClassificationThreeList());
        ((ClassifySecondHolder) holderObject).gv_fenlei_third.setAdapter(classifyThirdAdapter);
        ((ClassifySecondHolder) holderObject).gv_fenlei_third.setOnItemClickListener(new ClassifyThirdClickListener(this,classifyBean));
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fenlei_adapter_first, null);
    }

    @Override
    public Object buildHolder(View itemView) {
        ClassifySecondHolder classifySecondHolder = new ClassifySecondHolder(this);
        classifySecondHolder.tv_fenlei_second = (TextView) itemView.findViewById(R.id.tv_fenlei_second);
        classifySecondHolder.gv_fenlei_third = (SelfGridView) itemView.findViewById(R.id.gv_fenlei_thrid);
        return classifySecondHolder;
    }
}
