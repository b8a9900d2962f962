/*
 * Plain mutable holder of a product's fields with no checks or logic; each field keeps Java's
 * default (null, 0 or 0.0) until it is set. Not every field has both accessors: id can be set but
 * not read back through this class, while categoryName and brandName can be read but have no
 * setter, so they only get values by some means other than these setters.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * A store product as the add-product form shows it and sends it back to be saved: title,
 * description, category and brand (id and name), prices, coins to exchange, stock, state and
 * pictures.
 */
public class ProductBean {
    private String id;
    private String title;
    private String description;
    private int categoryID;
    private String categoryName;
    private int brandID;
    private String brandName;
    /**
     * Both prices are doubles, so they carry binary floating-point rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004, not 0.3.
     */
    private double marketPrice;
    private double salePrice;
    private int exchangeGold;
    private int stock;
    private int state;
    private List<ProductImageBean> imageList;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getExchangeGold() {
        return exchangeGold;
    }

    public void setExchangeGold(int exchangeGold) {
        this.exchangeGold = exchangeGold;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ProductImageBean> getImageList() {
        return imageList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getImageList; until this is called the list is null.
     */
    public void setImageList(List<ProductImageBean> imageList) {
        this.imageList = imageList;
    }
}
