/*
 * Handles a tap in the category popup, whose list can hold first, second or third level items. A
 * new choice writes the item's name and ID into the matching TextView's text and tag, resets lower
 * levels, and fills the next level's popup list from the item's children. Paging then restarts and
 * the data is reloaded. Tapping the item that is already chosen only closes the popup.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.bean.ClassifyBean;
import com.example.mtw.bean.ClassifyThirdBean;
import com.example.mtw.bean.ProductClass;

/**
 * 下拉列表条目选中处理
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final XiaoFeiProduct_Activity activity;

    CategoryItemClickListener(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof ProductClass) {
            // The tag holds the chosen ID, so a match means the same first-level category was
            // tapped again and nothing needs reloading.
            if (activity.tv_fenlei_1.getTag() != null && activity.tv_fenlei_1.getTag().equals(((ProductClass) obj).getProductClassID_One())) {
                activity.mPopup.dismiss();
                return;
            }
            activity.tv_fenlei_1.setText(((ProductClass) obj).getProductClassName_One());
            activity.tv_fenlei_1.setTag(((ProductClass) obj).getProductClassID_One());

            // Both lower lists are cleared; popList_2 is then refilled from this item's children,
            // while popList_3 stays empty until a second-level item is chosen.
            activity.popList_3.clear();
            activity.popList_2.clear();
            if (((ProductClass) obj).getProductClassificationTwoTwoList() != null && ((ProductClass) obj).getProductClassificationTwoTwoList().size() > 0) {
                activity.popList_2.addAll(((ProductClass) obj).getProductClassificationTwoTwoList());
            }
            activity.tv_fenlei_2.setText("产品二级分类");
            // A tag of 0 together with the placeholder text marks a level as having nothing
            // chosen.
            activity.tv_fenlei_2.setTag(0);
            activity.tv_fenlei_3.setText("产品三级分类");
            activity.tv_fenlei_3.setTag(0);
        } else if (obj instanceof ClassifyBean) {
            if (activity.tv_fenlei_2.getTag() != null && activity.tv_fenlei_2.getTag().equals(((ClassifyBean) obj).getProductClassID_Two())) {
                activity.mPopup.dismiss();
                return;
            }
            activity.tv_fenlei_2.setText(((ClassifyBean) obj).getProductClassName_Two());
            activity.tv_fenlei_2.setTag(((ClassifyBean) obj).getProductClassID_Two());

            // Picking a second level keeps the first-level choice and only resets the third.
            activity.popList_3.clear();
            if (((ClassifyBean) obj).getProductClassificationThreeList() != null && ((ClassifyBean) obj).getProductClassificationThreeList().size() > 0) {
                activity.popList_3.addAll(((ClassifyBean) obj).getProductClassificationThreeList());
            }
            activity.tv_fenlei_3.setText("产品三级分类");
            activity.tv_fenlei_3.setTag(0);
        } else if (obj instanceof ClassifyThirdBean) {
            if (activity.tv_fenlei_3 != null && activity.tv_fenlei_3.getTag().equals(((ClassifyThirdBean) obj).getProductClassID_Three())) {
                activity.mPopup.dismiss();
                return;
            }
            // A third-level choice has no children, so no popup list is refilled.
            activity.tv_fenlei_3.setText(((ClassifyThirdBean) obj).getProductClassName_Three());
            activity.tv_fenlei_3.setTag(((ClassifyThirdBean) obj).getProductClassID_Three());
        }

        // Any new choice restarts paging at 1 with an empty list so results match the new filter.
        // This also runs if the item is none of the three types.
        activity.pageIndex = 1;
        activity.listData.clear();
        activity.getData();
        activity.mPopup.dismiss();

    }
}
