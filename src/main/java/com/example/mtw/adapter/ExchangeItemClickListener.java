/*
 * Row click handler that passes the product's id to the adapter's
 * ExchangeActionListener.OnItemClick, ignored when no listener is set.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductSummary;

class ExchangeItemClickListener implements View.OnClickListener {
    final ExchangeAdapter adapter;
    final ProductSummary resEntity;

    ExchangeItemClickListener(ExchangeAdapter adapter, ProductSummary resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View view) {
        // Checked on every click, since the listener may be set after the row was bound.
        if (adapter.onChaoZhiDuiItemBtnClickListener != null) {
            adapter.onChaoZhiDuiItemBtnClickListener.OnItemClick(resEntity.getId());
        }
    }
}
