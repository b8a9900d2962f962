/*
 * On a tap on the row item, forwards its PrizeDrawRecord id to the adapter listener's hustler.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeDrawRecord;

class HustlerItemListener implements View.OnClickListener {
    final ShakeDetailAdapter adapter;
    final PrizeDrawRecord listEntity;

    HustlerItemListener(ShakeDetailAdapter adapter, PrizeDrawRecord listEntity) {
        this.adapter = adapter;
        this.listEntity = listEntity;
    }

    @Override
    public void onClick(View v) {
        // Returns early when fastClickContorl() is true; a missing listener also leaves the tap
        // unused.
        if (adapter.fastClickContorl()) return;
        if (adapter.onShakeListRefreshListener != null)
            adapter.onShakeListRefreshListener.hustler(listEntity.getId());
    }
}
