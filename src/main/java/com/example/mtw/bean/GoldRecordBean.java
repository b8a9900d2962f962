package com.example.mtw.bean;

/**
 * One gold-coin record as the record lists show it: what it was for, when, the change (with a
 * leading "-" for a spend) and the balance after it, all as text.
 */
public class GoldRecordBean {

    private String des;

    private String time;

    private String nuber;

    private String yuE;

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }

    public String getNuber() {
        return nuber;
    }

    public String getYuE() {
        return yuE;
    }
}
