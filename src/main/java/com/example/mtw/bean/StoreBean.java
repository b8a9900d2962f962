package com.example.mtw.bean;

/**
 * One followed store from ConcernShopList: its id, name (Title) and QR code image (Img).
 */
public class StoreBean {
    private String Id;
    private String Title;
    private String Img;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getImg() {
        return Img;
    }
}
