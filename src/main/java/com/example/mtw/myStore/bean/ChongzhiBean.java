package com.example.mtw.myStore.bean;

/**
 * One gold-coin recharge option: how many coins (value) for how much money in yuan (money).
 */
public class ChongzhiBean {
    private int value;
    private String money;

    public int getValue() {
        return value;
    }

    public String getMoney() {
        return money;
    }
}
