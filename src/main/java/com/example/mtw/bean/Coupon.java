package com.example.mtw.bean;

/**
 * One coupon of the member: the condition it can be used under, its validity, state, kind,
 * amount and the shop that issued it.
 */
public class Coupon {
    private String manKeyong;
    private String begin_periodofvalidity;
    private String end_periodofvalidity;
    private String state;
    private String type;
    private String money;
    private String shopName;

    public String getManKeyong() {
        return manKeyong;
    }

    public String getBegin_periodofvalidity() {
        return begin_periodofvalidity;
    }

    public String getEnd_periodofvalidity() {
        return end_periodofvalidity;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getShopName() {
        return shopName;
    }
}
