package com.example.mtw.bean;

/**
 * One red packet the member received: the shop that gave it, its kind, when and how much.
 */
public class RedPacket {
    private String shopName;
    private String type;
    private String dateTime;
    private String money;

    public String getShopName() {
        return shopName;
    }

    public String getType() {
        return type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMoney() {
        return money;
    }
}
