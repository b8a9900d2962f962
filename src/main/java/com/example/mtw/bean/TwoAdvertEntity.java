/*
 * Holds one Two_Advert entry of HomeData as five Strings: Id, ImgUrl, Title, Subtitle and url.
 * Unlike the One, Three and Six entries it has no Product_id or type field, so of those
 * link-related values only url is present.
 */
package com.example.mtw.bean;

public class TwoAdvertEntity {

    private String Id;
    private String ImgUrl;
    private String Title;
    private String Subtitle;
    private String url;

    public String getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
