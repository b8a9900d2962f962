/*
 * Plain mutable holder of eleven String fields, each with a getter and a setter that pass the
 * value through unchanged, with no checks, no parsing and no defaults other than null.
 */
package com.example.mtw.myStore.bean;

/**
 * The details the member dialog of the VIP centre shows for one member.
 */
public class VipCenterBean {
    private String tel;
    /**
     * tel and phone are two separate fields; setting one never touches the other, so a screen
     * showing both must fill each.
     */
    private String phone;
    private String name;
    private String sex;
    private String jibie;
    private String jinbi;
    private String email;
    private String postCode;
    private String address;
    /**
     * regDate is a String, so no date parsing or format check happens here; whatever text is set
     * is what the getter returns.
     */
    private String regDate;
    /**
     * logo is also a plain String that this class neither loads nor checks.
     */
    private String logo;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
