/*
 * Callback that ExchangeAdapter's row listeners use to open a product by id or to buy it.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.ProductSummary;

/**
 * Description: 超值兑Item点击监听
 */
public interface ExchangeActionListener {
         void OnItemClick(String productId);

        void OnGouMaiBtnClick(ProductSummary entity);
}
