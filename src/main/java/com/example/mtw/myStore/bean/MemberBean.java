package com.example.mtw.myStore.bean;

/**
 * One member of the store: name, mobile and member id, and the details the VIP centre's member
 * dialog shows (phone, sex, level, gold coins, email, post code, address, join date, avatar).
 */
public class MemberBean {
    private String name;
    private String mobile;
    private int memberId;
    private String tel;
    private String sex;
    private String level;
    private int gold;
    private String email;
    private String postCode;
    private String address;
    private String regDate;
    private String logo;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getTel() {
        return tel;
    }

    public String getSex() {
        return sex;
    }

    public String getLevel() {
        return level;
    }

    public int getGold() {
        return gold;
    }

    public String getEmail() {
        return email;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAddress() {
        return address;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getLogo() {
        return logo;
    }
}
