package com.example.mtw.myStore.bean;

/**
 * One fission red packet activity of the store's list: id, name, dates, how packets are paid
 * (scissionWay 1 coins, 2 yuan), the amount each packet holds and how many are left of the total.
 */
public class RedPacketBean {
    private int id;
    private String name;
    private String startTime;
    private String endTime;
    private int scissionWay;
    private double amount;
    private int count;
    private int leftCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getScissionWay() {
        return scissionWay;
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public int getLeftCount() {
        return leftCount;
    }
}
