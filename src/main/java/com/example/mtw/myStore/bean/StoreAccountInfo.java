package com.example.mtw.myStore.bean;

/**
 * The store account that the store side keeps after its owner logs in: token, store and member.
 */
public class StoreAccountInfo {

    private String token;
    private int storeId;
    private String storeName;
    private int memberId;

    public String getToken() {
        return token;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getMemberId() {
        return memberId;
    }
}
