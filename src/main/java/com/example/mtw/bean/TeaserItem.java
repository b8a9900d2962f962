/*
 * Holds one reqiang_Teasers entry of ReqiangData as six Strings. It has ClassItem's five fields
 * plus EndTime, yet the two are separate classes with no shared type.
 */
package com.example.mtw.bean;

public class TeaserItem {
    private String Id;
    private String ImgUrl;
    private String EndTime;
    private String Title;
    private String yuan_price;
    private String jinbi;

    public String getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    /**
     * EndTime comes back as raw text, so any time arithmetic must parse it first, and it is null
     * if never set.
     */
    public String getEndTime() {
        return EndTime;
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

    public void setId(String ID) {
        this.Id = ID;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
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
