/*
 * Holds one Six_Advert entry of HomeData: Id, ImgUrl, url, Product_id and type, all Strings. Its
 * fields match ThreeAdvertEntity and OneAdvertEntity one for one, but the classes share no
 * supertype, so a change to this shape must be repeated by hand in the others.
 */
package com.example.mtw.bean;

public class SixAdvertEntity {

    private String Id;
    private String ImgUrl;
    private String url;
    private String Product_id;
    private String type;

    public String getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getProduct_id() {
        return Product_id;
    }

    public String getType() {
        return type;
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

    public void setProduct_id(String Product_id) {
        this.Product_id = Product_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
