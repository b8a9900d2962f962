/*
 * One record with Date, Id, Nuber and Reason, each a string stored exactly as given and null until
 * set.
 */
package com.example.mtw.bean;

/**
 * 记录实体
 */
public class CouponRecord {
    private String Date;
    private String Id;
    private String Nuber;
    private String Reason;

    public String getDate() {
        return Date;
    }

    public String getId() {
        return Id;
    }

    public String getNuber() {
        return Nuber;
    }

    public String getReason() {
        return Reason;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * The parameter is named number, but the field and both accessors use Nuber.
     */
    public void setNuber(String number) {
        Nuber = number;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
