/*
 * Row callbacks: a buy tap receives the product, a row tap only its id.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.ProductSummary;

public interface SumExchangeItemClickListener {
    void onBuyBtnClick(ProductSummary resEntity);
    void onItemClick(String pID);
}
