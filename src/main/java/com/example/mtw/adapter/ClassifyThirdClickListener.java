/*
 * Opens Search_Detail_Activity for a tapped third-level category. It builds a Search_Option with
 * type 0, empty keywords and the tapped entry's ProductClassID_Three, and passes it as the
 * serializable extra "options".
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.ClassifyBean;
import com.example.mtw.bean.Search_Option;

class ClassifyThirdClickListener implements AdapterView.OnItemClickListener {

    final ClassifySecondAdapter classifySecondAdapter;
    final ClassifyBean classifyBean;

    ClassifyThirdClickListener(ClassifySecondAdapter classifySecondAdapter,
                               ClassifyBean classifyBean) {
        this.classifySecondAdapter = classifySecondAdapter;
        this.classifyBean = classifyBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(classifySecondAdapter.context, Search_Detail_Activity.class);

        Search_Option option = new Search_Option();
        option.setType(0);
        option.setKeyWords("");
        // position indexes the same list the grid's adapter was built from, so it picks the tapped
        // entry. Its third-level id is stored through setProductClass_Two.
        option.setProductClass_Two(classifyBean.getProductClassificationThreeList().get(position).getProductClassID_Three());

        Bundle bundle = new Bundle();
        bundle.putSerializable("options", option);
        intent.putExtras(bundle);
        classifySecondAdapter.context.startActivity(intent);
    }
}
