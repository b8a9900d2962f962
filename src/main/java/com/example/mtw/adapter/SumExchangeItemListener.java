/*
 * Declares callbacks for a product's buy button and for a row tap.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.ProductSummary;

/**
 * 全额兑商品Item监听接口
 */
public interface SumExchangeItemListener {
    void onBuyBtnClick(ProductSummary resEntity);
    void onItemClick(String id);
}
