/*
 * One prize draw record: draw date and count, an id, prize flags, level, name and gold count, a
 * contact name and mobile, notify counts and dates, and a state. Every field has a plain getter
 * and setter; nothing is validated, derived or linked between fields.
 */
package com.example.mtw.bean;

public class PrizeDrawRecord {
    
    private int cantNotify;
    
    private String drawDate;
    
    private int drawTimes;
    
    private int id;
    
    /**
     * isGoldPrize is an int, not a boolean; this class gives no meaning to its values.
     */
    private int isGoldPrize;
    
    /**
     * Also an int flag; it is kept apart from isGoldPrize, and nothing here checks that the two
     * agree.
     */
    private int isPrize;
    
    /**
     * Dates here are strings, so ordering lastNotifyDate against drawDate needs parsing first.
     */
    private String lastNotifyDate;
    
    /**
     * Kept as text, so leading zeros survive, which an int would drop.
     */
    private String mobile;
    
    private String name;
    
    private int notifyTimes;
    
    /**
     * Unset int fields such as this one read 0.
     */
    private int prizeGoldCount;
    
    private int prizeLv;
    
    private String prizeName;
    
    /**
     * An int with no range check; the setter keeps any value.
     */
    private int state;

    public int getCantNotify() {
        return cantNotify;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public int getId() {
        return id;
    }

    public int getIsGoldPrize() {
        return isGoldPrize;
    }

    public int getIsPrize() {
        return isPrize;
    }

    public String getLastNotifyDate() {
        return lastNotifyDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getNotifyTimes() {
        return notifyTimes;
    }

    public int getPrizeGoldCount() {
        return prizeGoldCount;
    }

    public int getPrizeLv() {
        return prizeLv;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getState() {
        return state;
    }

    public void setCantNotify(int cantNotify) {
        this.cantNotify = cantNotify;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public void setDrawTimes(int drawTimes) {
        this.drawTimes = drawTimes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGoldPrize(int isGoldPrize) {
        this.isGoldPrize = isGoldPrize;
    }

    public void setIsPrize(int isPrize) {
        this.isPrize = isPrize;
    }

    public void setLastNotifyDate(String lastNotifyDate) {
        this.lastNotifyDate = lastNotifyDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyTimes(int notifyTimes) {
        this.notifyTimes = notifyTimes;
    }

    public void setPrizeGoldCount(int prizeGoldCount) {
        this.prizeGoldCount = prizeGoldCount;
    }

    public void setPrizeLv(int prizeLv) {
        this.prizeLv = prizeLv;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
