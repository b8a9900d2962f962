package com.example.mtw.bean;

/**
 * One downline store: its name, the owner's mobile and the store id (0 for a member who has no
 * store).
 */
public class StoreItemBean {
    private String storeName;
    private String mobile;
    private int storeId;

    public String getStoreName() {
        return storeName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStoreId() {
        return storeId;
    }
}
