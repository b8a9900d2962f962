/*
 * Sends both the agree and the disagree action to
 * Activity_TuanGouZhongChou_Order_List.downStoreBrandActivity with position and statu unchanged,
 * so only the statu the caller passes tells the two apart.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.adapter.BrandActivityActionListener;

class BrandActivityAgreeListener implements BrandActivityActionListener {

    private final Activity_TuanGouZhongChou_Order_List act;

    BrandActivityAgreeListener(Activity_TuanGouZhongChou_Order_List orderList) {
        act = orderList;
    }

    @Override
    public void onAgree(int position, int statu) {
        act.downStoreBrandActivity(position, statu);
    }

    @Override
    public void ondisAgree(int position, int statu) {
        act.downStoreBrandActivity(position, statu);
    }

}
