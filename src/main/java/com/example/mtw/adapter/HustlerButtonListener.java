/*
 * On a button tap, forwards the row's PrizeDrawRecord id to the adapter listener's hustler.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeDrawRecord;

class HustlerButtonListener implements View.OnClickListener {
    final ShakeDetailAdapter adapter;
    final PrizeDrawRecord listEntity;

    HustlerButtonListener(ShakeDetailAdapter adapter, PrizeDrawRecord listEntity) {
        this.adapter = adapter;
        this.listEntity = listEntity;
    }

    @Override
    public void onClick(View view) {
        // Returns early when fastClickContorl() is true; with no listener set the tap is ignored
        // too.
        if (adapter.fastClickContorl()) return;
        if (adapter.onShakeListRefreshListener != null)
            adapter.onShakeListRefreshListener.hustler(listEntity.getId());
    }
}
