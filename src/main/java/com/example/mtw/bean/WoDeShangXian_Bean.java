package com.example.mtw.bean;

import java.io.Serializable;

/**
 * The member's upline, the store the member is a downline of: the store's name, phone and address.
 * Serializable so it can travel in an Intent extra.
 */
public class WoDeShangXian_Bean implements Serializable {
    private String storeName;
    private String phone;
    private String address;

    public String getStoreName() {
        return storeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
