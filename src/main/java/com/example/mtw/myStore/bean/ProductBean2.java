package com.example.mtw.myStore.bean;

/**
 * A store product as the red packet screen offers it for the "buy a product" condition: its id and
 * name.
 */
public class ProductBean2 {
    private String productID;
    private String productName;

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }
}
