/*
 * Handles a tap in the product form's picker list: the tapped row's object type decides which
 * field is filled, and the popup closes afterwards in every case.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.BrandBean;
import com.example.mtw.myStore.bean.CategoryBean;

class ChanpinAddItemClickListener implements AdapterView.OnItemClickListener{
    final Activity_Chanpin_Add activity;

    ChanpinAddItemClickListener(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        // The ID goes into the field's tag and the name into its text, so both can be read back
        // from the same view; rows of any other type fill nothing.
        if (object instanceof CategoryBean) {
            activity.et_fenlei.setTag(((CategoryBean) object).getID());
            activity.et_fenlei.setText(((CategoryBean) object).getName());
        } else if (object instanceof BrandBean) {
            activity.et_pinpai.setTag(((BrandBean) object).getId());
            activity.et_pinpai.setText(((BrandBean) object).getName());
        }
        activity.mPopup.dismiss();
    }
}
