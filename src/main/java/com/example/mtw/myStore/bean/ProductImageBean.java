package com.example.mtw.myStore.bean;

/**
 * One picture of a store product as the server keeps it: id, path and description.
 */
public class ProductImageBean {
    private int ID;
    private String imagePath;
    private String description;

    public ProductImageBean(int ID, String imagePath, String description) {
        this.ID = ID;
        this.imagePath = imagePath;
        this.description = description;
    }

    public int getID() {
        return ID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDescription() {
        return description;
    }
}
