/*
 * Forwards a tap on a recommendation card to the adapter's host listener with just the item's id.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.EightAdvertEntity;

class RecommendItemClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final EightAdvertEntity eightAdvertEntity;

    RecommendItemClickListener(RecommendAdapter recommendAdapter, EightAdvertEntity item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the tap happens; a null listener makes the tap a no-op.
        if (adapter.onTuiJianItemBtnClickListener != null) {
            adapter.onTuiJianItemBtnClickListener.OnItemClick(eightAdvertEntity.getId());
        }
    }
}
