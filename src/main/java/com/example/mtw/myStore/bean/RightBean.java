package com.example.mtw.myStore.bean;

/**
 * A usage right the store can redeem (兑换使用权), such as running shake activities: id, name,
 * how many days it lasts and its price; for a right the store holds, until when.
 */
public class RightBean {
    private int id;
    private String name;
    private int days;
    private double price;
    private String until;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDays() {
        return days;
    }

    public double getPrice() {
        return price;
    }

    public String getUntil() {
        return until;
    }
}
