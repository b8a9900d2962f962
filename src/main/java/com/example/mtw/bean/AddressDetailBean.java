package com.example.mtw.bean;

/**
 * One address as the GetDeliveryInfo reply gives it for editing: the province, city and area ids,
 * the receiver's name and phone, the street address and isDefault ("1" when it is the default).
 */
public class AddressDetailBean {

    private String provinceid;
    private String cityid;
    private String areaid;
    private String name;
    private String address;
    private String phone;
    private String isDefault;

    public String getProvinceid() {
        return provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
