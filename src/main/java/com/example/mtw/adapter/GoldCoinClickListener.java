/*
 * On tap, forwards the row's PrizeDrawRecord id to the adapter listener's presentJinBi.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.PrizeDrawRecord;

class GoldCoinClickListener implements View.OnClickListener {
    final ShakeDetailAdapter adapter;
    final PrizeDrawRecord listEntity;

    GoldCoinClickListener(ShakeDetailAdapter adapter, PrizeDrawRecord listEntity) {
        this.adapter = adapter;
        this.listEntity = listEntity;
    }

    @Override
    public void onClick(View view) {
        // A tap that fastClickContorl() rejects, or one with no listener set, ends here without
        // effect.
        if (adapter.fastClickContorl()) return;
        if (adapter.onShakeListRefreshListener != null)
            adapter.onShakeListRefreshListener.presentJinBi(listEntity.getId());
    }
}
