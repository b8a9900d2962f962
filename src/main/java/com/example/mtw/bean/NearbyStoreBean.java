package com.example.mtw.bean;

/**
 * One store near the user from GetShopPositionList: name, distance in metres, advert titles and
 * images, QR code, logo, id and position (x longitude, y latitude, as in the request).
 */
public class NearbyStoreBean {
    private String ID;
    private String name;
    private String distance;
    private String ad_title_s;
    private String ad_title;
    private String AD_da;
    private String AD_xiao;
    private String erweima;
    private String logo;
    private double x;
    private double y;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getAd_title_s() {
        return ad_title_s;
    }

    public String getAd_title() {
        return ad_title;
    }

    public String getAD_da() {
        return AD_da;
    }

    public String getAD_xiao() {
        return AD_xiao;
    }

    public String getErweima() {
        return erweima;
    }

    public String getLogo() {
        return logo;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
