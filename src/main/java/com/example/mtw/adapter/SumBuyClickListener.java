/*
 * Forwards a buy-button tap to the adapter's SumExchangeItemListener as onBuyBtnClick with the
 * row's product.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductSummary;

class SumBuyClickListener implements View.OnClickListener {
    final SumExchangeAdapter2 adapter;
    final ProductSummary resEntity;

    SumBuyClickListener(SumExchangeAdapter2 adapter, ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so one set after binding still gets the tap; with none
        // set, nothing happens.
        if (adapter.onSumExchangeItemClickListener!=null) {
            adapter.onSumExchangeItemClickListener.onBuyBtnClick(resEntity);
        }
    }
}
