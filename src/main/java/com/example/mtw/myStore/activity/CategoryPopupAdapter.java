/*
 * Adapter for the category popup list, where each row is inflated from one layout and its TextView
 * is kept in a CategoryViewHolder. bindViewData shows the name for the item's level (first, second
 * or third), chosen by the item's runtime type.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.bean.ClassifyBean;
import com.example.mtw.bean.ClassifyThirdBean;
import com.example.mtw.bean.ProductClass;

import java.util.List;

/**
 * 分类选择下拉列表适配器
 */
class CategoryPopupAdapter extends BaseListAdapter<Object> {
    final XiaoFeiProduct_Activity activity;

    public CategoryPopupAdapter(XiaoFeiProduct_Activity xiaoFeiProduct_Activity, Context context, List list) {
        super(context, list);
        activity = xiaoFeiProduct_Activity;
    }

    @Override
    public void bindViewData(Object o, Object obj, int position) {
        if (obj instanceof ProductClass) {
            ((CategoryViewHolder)o).tv.setText(((ProductClass) obj).getProductClassName_One());
        } else if (obj instanceof ClassifyBean) {
            ((CategoryViewHolder)o).tv.setText(((ClassifyBean) obj).getProductClassName_Two());
        } else if (obj instanceof ClassifyThirdBean) {
            ((CategoryViewHolder)o).tv.setText(((ClassifyThirdBean) obj).getProductClassName_Three());
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // No parent is passed, so the row is built without a parent's layout parameters.
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View view) {

        return new CategoryViewHolder(this,view);
    }
}
