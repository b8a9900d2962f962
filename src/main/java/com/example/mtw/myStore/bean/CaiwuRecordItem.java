package com.example.mtw.myStore.bean;

/**
 * One finance record of the store: when, what for, the amount (negative when money went out) and the cash balance after it.
 */
public class CaiwuRecordItem {
    private String time;
    private String remark;
    private double money;
    private double balance;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
