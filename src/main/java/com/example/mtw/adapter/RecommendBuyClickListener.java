/*
 * Forwards a buy-button tap on a recommendation card to the adapter's host listener, passing the
 * whole item.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.EightAdvertEntity;

class RecommendBuyClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final EightAdvertEntity eightAdvertEntity;

    RecommendBuyClickListener(RecommendAdapter recommendAdapter, EightAdvertEntity item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still receives taps; while it
        // is null, the tap is ignored.
        if (adapter.onTuiJianItemBtnClickListener != null) {
            adapter.onTuiJianItemBtnClickListener.OnQiangGouBtnClick(eightAdvertEntity);
        }
    }
}
