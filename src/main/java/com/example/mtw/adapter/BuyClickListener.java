/*
 * Passes a buy tap on a SumExchangeAdapter row to its registered listener's onBuyBtnClick, with
 * that row's product.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductSummary;

class BuyClickListener implements View.OnClickListener {

    final SumExchangeAdapter adapter;
    final ProductSummary resEntity;

    BuyClickListener(SumExchangeAdapter adapter, ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still works; while it is null
        // the tap is dropped.
        if (adapter.onSumExchangeItemClickListener != null) {
            adapter.onSumExchangeItemClickListener.onBuyBtnClick(resEntity);
        }
    }
}
