package com.example.mtw.myStore.bean;

/**
 * One 消费全返 product of a store as the shopper's pick list shows it: id, name, image, gold price
 * and code from the server, plus the quantity the shopper picks (starting at 1, never below 1).
 */
public class CartProduct {
    private int productId;
    private String productName;
    private String productImgUrl;
    private int productGold;
    private String productCode;
    private int count = 1;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public int getProductGold() {
        return productGold;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
