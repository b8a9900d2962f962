package com.example.mtw.myStore.bean;

/**
 * One product brand the store can give a product: id and name.
 */
public class BrandBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
