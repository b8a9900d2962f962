/*
 * Holds a single double marketPrice, which reads 0.0 until setMarketPrice runs.
 */
package com.example.mtw.bean;

/**
 * 商品价格实体
 */
public class ProductPrice {
    
    /** 市场价 */
    private double marketPrice;

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }
}
