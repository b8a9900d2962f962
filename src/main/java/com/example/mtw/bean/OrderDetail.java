package com.example.mtw.bean;

/**
 * The product shown for a purchase order row: its image path and title.
 */
public class OrderDetail {
    private String productImagePath;
    private String productTitle;

    public String getProductImagePath() {
        return productImagePath;
    }

    public String getProductTitle() {
        return productTitle;
    }
}
