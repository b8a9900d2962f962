/*
 * Buy-button handler that passes the row's ProductSummary to the adapter's ExchangeActionListener
 * and does nothing when none is set.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductSummary;

class ExchangeBuyClickListener implements View.OnClickListener {
    final ExchangeAdapter adapter;
    final ProductSummary resEntity;

    ExchangeBuyClickListener(ExchangeAdapter adapter, ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time, so whichever listener the adapter holds at that moment
        // is used.
        if (adapter.onChaoZhiDuiItemBtnClickListener != null) {
            adapter.onChaoZhiDuiItemBtnClickListener.OnGouMaiBtnClick(resEntity);
        }
    }
}
