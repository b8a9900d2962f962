/*
 * One commission entry: commission amount, payment amount, create time, payNum and store name, all
 * held as strings with no parsing or checks.
 */
package com.example.mtw.bean;

/**
 * 佣金记录实体
 */
public class CommissionRecord {
    private String commissionMoney;
    private String createTime;
    private String money;
    private String payNum;
    private String storeName;

    /**
     * Money values are text, so adding commissionMoney and money needs a parse first; a malformed
     * string fails only at that parse.
     */
    public String getCommissionMoney() {
        return commissionMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
