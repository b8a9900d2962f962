package com.example.mtw.myStore.bean;

/**
 * One earlier gold-coin gift: the receiver's name, phone and user id.
 */
public class GiftRecordItem {
    private String name;
    private String phone;
    private int userId;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }
}
