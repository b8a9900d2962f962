/*
 * Records one cash-out: accountBalance and cashOutMoney as doubles, plus way, state and time as
 * text; getters and setters pass values through unchanged.
 */
package com.example.mtw.bean;

/**
 * 提现记录实体
 */
public class CashOutRecord {
    
    /** 账户余额 */
    private double accountBalance;
    
    /** 提现金额 */
    private double cashOutMoney;
    
    /** 提现方式 */
    private String cashOutWay;
    
    /** 提现状态 */
    private String state;
    
    /** 提现时间 */
    private String time;

    /**
     * Doubles read 0.0 when never set, while the String fields read null.
     */
    public double getAccountBalance() {
        return accountBalance;
    }

    public double getCashOutMoney() {
        return cashOutMoney;
    }

    public String getCashOutWay() {
        return cashOutWay;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    /**
     * The parameter balance fills accountBalance; there is no range check, so a negative amount is
     * stored as given.
     */
    public void setAccountBalance(double balance) {
        this.accountBalance = balance;
    }

    public void setCashOutMoney(double cashOutMoney) {
        this.cashOutMoney = cashOutMoney;
    }

    public void setCashOutWay(String cashOutWay) {
        this.cashOutWay = cashOutWay;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
