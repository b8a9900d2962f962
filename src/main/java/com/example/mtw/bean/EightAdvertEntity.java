/*
 * Plain holder of ten String fields for one Eight_Advert entry of HomeData, with getters, setters
 * and a readable toString. Every value, including yuan_price, xian_price, jinbi, jinbi_dikou,
 * stock and alreadyExchange, is stored as text. Callers must therefore parse these before
 * comparing or adding them, and they must handle null for anything the source left out.
 */
package com.example.mtw.bean;

public class EightAdvertEntity {

    private String Id;
    private String ImgUrl;
    private String yuan_price;
    private String xian_price;
    private String jinbi;
    private String jinbi_dikou;
    private String Title;
    private String stock;
    private String ellingPoints;
    private String alreadyExchange;

    public String getAlreadyExchange() {
        return alreadyExchange;
    }

    public String getEllingPoints() {
        return ellingPoints;
    }

    public String getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getJinbi() {
        return jinbi;
    }

    public String getJinbi_dikou() {
        return jinbi_dikou;
    }

    public String getStock() {
        return stock;
    }

    public String getTitle() {
        return Title;
    }

    public String getXian_price() {
        return xian_price;
    }

    public String getYuan_price() {
        return yuan_price;
    }

    /**
     * Setters store the given reference as it is, with no null or format check, so an empty or
     * null value passes straight through to the getters.
     */
    public void setAlreadyExchange(String alreadyExchange) {
        this.alreadyExchange = alreadyExchange;
    }

    public void setEllingPoints(String ellingPoints) {
        this.ellingPoints = ellingPoints;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public void setJinbi_dikou(String jinbi_dikou) {
        this.jinbi_dikou = jinbi_dikou;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setXian_price(String xian_price) {
        this.xian_price = xian_price;
    }

    public void setYuan_price(String yuan_price) {
        this.yuan_price = yuan_price;
    }

    @Override
    public String toString() {
        // Wraps every field in single quotes in declaration order. With only Id set to 7, the
        // result starts EightAdvertEntity{Id='7', ImgUrl='null', because string concatenation
        // turns a null field into the word null.
        return "EightAdvertEntity{" +
                "Id='" + Id + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", yuan_price='" + yuan_price + '\'' +
                ", xian_price='" + xian_price + '\'' +
                ", jinbi='" + jinbi + '\'' +
                ", jinbi_dikou='" + jinbi_dikou + '\'' +
                ", Title='" + Title + '\'' +
                ", stock='" + stock + '\'' +
                ", ellingPoints='" + ellingPoints + '\'' +
                ", alreadyExchange='" + alreadyExchange + '\'' +
                '}';
    }
}
