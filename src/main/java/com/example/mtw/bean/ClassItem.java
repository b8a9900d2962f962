/*
 * Plain holder of five String fields for one reqiang_Class entry of ClassData. yuan_price and
 * jinbi are kept as text, so any arithmetic on them needs parsing by the caller.
 */
package com.example.mtw.bean;

public class ClassItem {
    private String Id;
    private String ImgUrl;
    private String Title;
    private String yuan_price;
    private String jinbi;

    public String getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getYuan_price() {
        return yuan_price;
    }

    public String getJinbi() {
        return jinbi;
    }

    /**
     * Parameter ID and field Id differ only in case, so the assignment hits the field.
     */
    public void setId(String ID) {
        this.Id = ID;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setYuan_price(String yuan_price) {
        this.yuan_price = yuan_price;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }
}
