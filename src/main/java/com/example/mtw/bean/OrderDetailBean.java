package com.example.mtw.bean;

/**
 * One product line of a purchase order (orderDetailList): image, title and price.
 */
public class OrderDetailBean extends OrderDetail {
    private double productPrice;

    public double getProductPrice() {
        return productPrice;
    }
}
