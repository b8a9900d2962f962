/*
 * One gold record: date, an int gold amount, a text goldBalance, an int id and remarks.
 */
package com.example.mtw.bean;

/**
 * 金币记录条目实体
 */
public class GoldRecord {
    
    private String date;
    
    private int gold;
    
    private String goldBalance;
    
    private int id;
    
    private String remarks;

    public String getDate() {
        return date;
    }

    /**
     * gold is an int while goldBalance is a String, so combining them needs the balance parsed
     * first.
     */
    public int getGold() {
        return gold;
    }

    public String getGoldBalance() {
        return goldBalance;
    }

    /**
     * Defaults to 0 when unset.
     */
    public int getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGoldBalance(String goldBalance) {
        this.goldBalance = goldBalance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
