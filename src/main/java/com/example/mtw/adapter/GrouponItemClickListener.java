/*
 * Row click handler that, unless ClickUtils.isFastClick returns true, asks GrouponAdapter to fetch
 * the row's launch. It passes the launch id, the order state, the join count and the order number.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PurchaseOrder;
import com.example.mtw.common.ClickUtils;

class GrouponItemClickListener implements View.OnClickListener {
    final GrouponAdapter adapter;
    final PurchaseOrder listBean;

    GrouponItemClickListener(GrouponAdapter adapter, PurchaseOrder listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            adapter.downBrandGrouponLauch(listBean.getGroupon().getLaunchId(),listBean.getState(),
                    listBean.getGroupon().getJoinCount(),listBean.getNum());
        }
    }
}
