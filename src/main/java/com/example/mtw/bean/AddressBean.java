package com.example.mtw.bean;

/**
 * One delivery address in the "res" list of the DeliveryInfoList reply: its id, the receiver's
 * name and phone, the street address, the area text and area id, and moren ("1" for the user's
 * default address).
 */
public class AddressBean {

    private String id;
    private String name;
    private String phone;
    private String address;
    private String area;
    private String area_id;
    private String moren;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getMoren() {
        return moren;
    }

    public void setMoren(String moren) {
        this.moren = moren;
    }
}
