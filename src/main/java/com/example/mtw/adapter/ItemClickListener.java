/*
 * Passes a tap on a SumExchangeAdapter row to its registered listener's onItemClick, with only the
 * product id.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductSummary;

class ItemClickListener implements View.OnClickListener {

    final SumExchangeAdapter adapter;
    final ProductSummary resEntity;

    ItemClickListener(SumExchangeAdapter adapter, ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        // Checked at tap time; with no listener set the tap is dropped.
        if (adapter.onSumExchangeItemClickListener != null) {
            adapter.onSumExchangeItemClickListener.onItemClick(resEntity.getId());

        }
    }
}
